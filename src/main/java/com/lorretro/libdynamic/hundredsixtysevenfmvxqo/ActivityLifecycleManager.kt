/*
 * Tracks each live activity of the application by its hash code in one shared SparseArray, which
 * the lifecycle callbacks update as activities move through their states. Every update or removal
 * notifies all registered observers with the whole array and a background flag computed from it.
 * Call init first to install the callbacks and, optionally, add an observer.
 */
package com.lorretro.libdynamic.hundredsixtysevenfmvxqo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray

object ActivityLifecycleManager {
    const val CREATE = "onActivityCreated"
    const val RESUMED = "onActivityResumed"
    const val STARTED = "onActivityStarted"
    const val STOPPED = "onActivityStopped"
    const val PAUSED = "onActivityPaused"
    const val SAVE = "onActivitySaveInstanceState"

    /**
     * Values are the class name and last status joined by "|", such as
     * "MainActivity|onActivityStopped", so status checks use endsWith.
     */
    private val lifecycleStack = SparseArray<String>()
    private val observerList = mutableListOf<OnBackgroundObserver>()
    private val mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            pushItem(activity.hashCode(),activity.javaClass.name, CREATE)
        }

        override fun onActivityStarted(activity: Activity) {
            changeItem(activity.hashCode(),activity.javaClass.name, STARTED)
        }

        override fun onActivityResumed(activity: Activity) {
            changeItem(activity.hashCode(),activity.javaClass.name, RESUMED)
        }

        override fun onActivityPaused(activity: Activity) {
            //正在退出的页面不记录暂停状态
            if (!activity.isFinishing)
                changeItem(activity.hashCode(),activity.javaClass.name, PAUSED)
        }

        override fun onActivityStopped(activity: Activity) {
            // Finishing activities skip this update too, so they keep their earlier status and
            // block the background state until onActivityDestroyed removes them.
            if (!activity.isFinishing)
                changeItem(activity.hashCode(),activity.javaClass.name, STOPPED)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // Android 9 and later save after the stop, which keeps its STOPPED status.
            if (lifecycleStack.get(activity.hashCode())?.endsWith(STOPPED) != true)
                changeItem(activity.hashCode(),activity.javaClass.name, SAVE)
        }

        override fun onActivityDestroyed(activity: Activity) {
            removeItem(activity.hashCode(),activity.javaClass.name)
        }
    }

    private fun changeItem(hashcode: Int,className: String, status: String){
        pushItem(hashcode,className,status)
    }

    private fun pushItem(hashcode:Int,className: String,status: String){
        // put replaces any earlier entry for the same hash code, so each activity holds only its
        // latest status; observers receive this live array itself.
        lifecycleStack.put(hashcode,"$className|$status")
        observerList.forEach {
            it.onActivityChanged(lifecycleStack, isBackground())
        }
    }
    private fun removeItem(hashcode:Int,className: String){
        //如果页面关闭了那么应该移除其所有的状态值
        lifecycleStack.remove(hashcode)
        // Observers are notified after removal, so destroying the last tracked activity leaves an
        // empty array and reports false.
        observerList.forEach {
            it.onActivityChanged(lifecycleStack, isBackground())
        }
    }

    fun init(application: Application, observer: OnBackgroundObserver?=null){
        //activity生命周期回调监听
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
        observer?.let {
            registerObserver(it)
        }
    }

    /**
     * 获取当前app状态，判断是否处于后台状态
     */
    private fun isBackground(): Boolean{
        // Only true when at least one activity is tracked and every one's last status is STOPPED;
        // an empty stack reports false.
        return lifecycleStack.size() != 0 && (0 until lifecycleStack.size()).all {
            //all：集合中的每一个元素都满足条件就返回true
            lifecycleStack.get(lifecycleStack.keyAt(it)).endsWith(STOPPED)
        }
    }

    /**
     * 添加状态变化的观察者
     */
    private fun registerObserver(observer: OnBackgroundObserver){
        // Registering the same observer again has no effect, so it is never notified twice per
        // change.
        if (!observerList.contains(observer)) observerList.add(observer)
    }

    fun unregisterObserver(application: Application, observer: OnBackgroundObserver?=null){
        // This detaches the callbacks for the whole application, so tracking stops for every
        // remaining observer as well.
        application.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
        observerList.remove(observer)
    }
}
