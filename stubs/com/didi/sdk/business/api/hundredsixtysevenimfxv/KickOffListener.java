// Stand-in for a callback type of the push SDK (outside): DmcPushApi only names it in its
// set/add listener methods, and nothing in the app implements or calls it.
package com.didi.sdk.business.api.hundredsixtysevenimfxv;

public interface KickOffListener {
}
