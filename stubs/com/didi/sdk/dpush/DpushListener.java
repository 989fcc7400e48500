// Stand-in for a callback type of the push transport SDK (outside): only named by DmcPushApi's
// set/add listener methods.
package com.didi.sdk.dpush;

public interface DpushListener {
}
