package com.didi.tools.jvmti.core;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the JVMTI agent's Java side (com.didi.tools.jvmti.core.JvmtiSupport), whose native
 * library is not part of this app: the agent is never attached, so it reports itself not loaded and
 * names no ABI for which a native agent library is present.
 */
public final class JvmtiSupport {

    private JvmtiSupport() {
    }

    /**
     * Whether the native JVMTI agent has been attached to this process; it never is here.
     */
    public static boolean isJvmtiLoaded() {
        return false;
    }

    /**
     * The ABIs the packaged native agent library was built for; none is packaged.
     */
    public static List<String> supportedAbiList() {
        return Collections.emptyList();
    }
}
