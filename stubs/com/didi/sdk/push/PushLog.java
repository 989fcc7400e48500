// Stand-in for the push SDK's log switch (com.didi.sdk.push, outside).
package com.didi.sdk.push;

public class PushLog {

    private static volatile int level = 8;

    /** Android log priority below which the push SDK logs nothing (3 = debug). */
    public static void setLevel(int l) {
        level = l;
    }

    public static int getLevel() {
        return level;
    }
}
