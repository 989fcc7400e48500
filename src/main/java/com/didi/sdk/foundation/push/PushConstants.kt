/*
 * Holds shared string constants: action names for the push link going online or offline, and
 * toggle keys that the push connection code reads.
 */
package com.didi.sdk.foundation.push

class PushConstants {
    companion object {
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
    }

    /**
     * Nested only to group the toggle key strings; it holds no state and has no members of its
     * own.
     */
    class ApolloToggles {
        companion object {
            const val DRIVER_DIPUSH_CONNECT_MONITOR: String = "kfdriver_dipush_connect_monitor" //司机端 kfdriver_dipush_connect_monitor
            const val KFDRIVER_PUSH_CONN_TIMEOUT: String = "kfdriver_sdk_push_conn_timeout" //司机端 kfdriver_sdk_push_conn_timeout
        }
    }


}
