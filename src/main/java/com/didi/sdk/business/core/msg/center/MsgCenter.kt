package com.didi.sdk.business.core.msg.center

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The driver's home messages: each handled message is kept, replacing an earlier one with the same id,
 * until its disappear time; a disappear message (strategy type 1) instead removes the message it names.
 * The listeners hear of each handled message. The messages live in memory: a start begins with none.
 */
object MsgCenter {

    private val messages = CopyOnWriteArrayList<HomeMsg>()
    private val listeners = CopyOnWriteArraySet<Runnable>()

    @JvmStatic
    fun handle(msg: HomeMsg) {
        // Only strategy type 1 with a named id removes a message. Any other message is stored
        // instead.
        val gone = msg.mDisappearStrategy?.takeIf { it.mDisappearType == 1 }?.mDisappearMsgId
        if (gone != null) {
            messages.removeAll { it.mMsgId == gone }
        } else {
            // Messages without an id never replace each other, so each one is kept.
            messages.removeAll { it.mMsgId != null && it.mMsgId == msg.mMsgId }
            messages.add(msg)
        }
        // The listeners run on the caller's thread, after the change is made.
        listeners.forEach { it.run() }
    }

    /** The messages not past their disappear time (in seconds; 0 is none). */
    @JvmStatic
    fun getMessages(): List<HomeMsg> {
        val now = System.currentTimeMillis() / 1000L
        // A disappear time of 0 keeps the message for good. A time equal to now counts as already
        // gone.
        messages.removeAll { it.mDisappearTime in 1..now }
        // Returns the live list, not a copy. Its iterators see a snapshot.
        return messages
    }

    @JvmStatic
    fun clear() = messages.clear()

    @JvmStatic
    fun addListener(listener: Runnable) = listeners.add(listener)

    @JvmStatic
    fun removeListener(listener: Runnable) = listeners.remove(listener)
}
