/*
 * Tracks activity lifecycle events for the whole application to tell when it moves between
 * foreground and background, and keeps a list of live activities. After init registers one
 * callback object with the Application, that object counts started activities. The step from zero
 * to one started activity sends FOREGROUND to every listener, and the step from one to zero sends
 * BACKGROUND. Created activities are appended and destroyed ones removed, so getTopActivity can
 * scan from newest to oldest. All of this state lives in one process-wide instance, plus a static
 * flag that can be read without it.
 */
package com.peltelin.driver.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * App生命周期监听
 */
public class ActivityLifecycleManager {

    private static final String TAG = "ActivityLifecycleManager";

    /**
     * Callback that setState calls with one of the two codes below; those codes are the only
     * values setState is ever passed.
     */
    public interface StateListener {
        public static final int FOREGROUND = 1;
        public static final int BACKGROUND = 2;

        public void onStateChanged(int state);
    }

    /**
     * Static copy of the foreground flag, set on the same transitions as state but before
     * listeners run; false until the first activity starts.
     */
    private static boolean appInForeground = false;

    /**
     * Null until init runs; this null check is what keeps a second init from registering the
     * callbacks twice and doubling every count.
     */
    private ActivityCounter lifecycleCallbacks;

    /**
     * Starts at 0, which matches neither constant, so isForeground and isBackground both return
     * false before the first transition.
     */
    private int state;

    /**
     * Copy-on-write set, so listeners can be added or removed while a notification is iterating;
     * adding the same listener twice has no effect.
     */
    private Set<StateListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Activities in creation order; copy-on-write, so iterating callers see a snapshot even while
     * callbacks add or remove entries.
     */
    private List<Activity> activities = new CopyOnWriteArrayList<>();

    private ActivityLifecycleManager() {
    }

    /**
     * The holder class is initialised on first access, and JVM class initialisation guarantees
     * that exactly one instance is built.
     */
    public static ActivityLifecycleManager getInstance() {
        return SingletonHolder.instance;
    }

    // 初始化
    public synchronized void init(Application app) {
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityCounter();
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public void addStateListener(StateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeStateListener(StateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void setState(int state) {
        this.state = state;

        // Notifies a snapshot of listeners, so a listener that removes itself or adds another does
        // not change who is called in this round.
        ArrayList<StateListener> ls = new ArrayList<>(listeners);
        for (StateListener l : ls) {
            l.onStateChanged(state);
        }
    }

    private class ActivityCounter extends EmptyLifecycleCallbacks {

        // 启动的Activity数量
        private int startedCount;

        public ActivityCounter() {
            startedCount = 0;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            super.onActivityStarted(activity);
            Log.d(TAG, "onActivityStarted " + activity.getClass().getSimpleName() + ", mCount = " + startedCount);
            // Post-increment compares the old value, so when the count is 0 the test passes and
            // the count becomes 1.
            if (startedCount++ == 0) {
                Log.d(TAG, "进前台");
                appInForeground = true;
                setState(StateListener.FOREGROUND);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            super.onActivityStopped(activity);
            Log.d(TAG, "onActivityStopped " + activity.getClass().getSimpleName() + ", mCount = " + startedCount);
            // Post-decrement: an old value of 1 means this stop leaves no started activity.
            if (1 == startedCount--) {
                Log.d(TAG, "进后台");
                appInForeground = false;
                setState(StateListener.BACKGROUND);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            activities.remove(activity);
        }
    }

    private static class SingletonHolder {
        static final ActivityLifecycleManager instance = new ActivityLifecycleManager();
    }

    /**
     * No-op implementation of every callback, so ActivityCounter overrides only what it needs; its
     * super calls do nothing.
     */
    private static class EmptyLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * 当前活跃的activity
     */
    public Activity getTopActivity() {
        // Returns null when the list is empty or when every entry is of the excluded class below;
        // "top" means most recently created and not yet destroyed.
        Activity topActivity = null;
        if (!activities.isEmpty()) {
            // Walks backwards from the newest entry and stops at the first activity whose class
            // differs from the class returned by the call below.
            for (int i = activities.size() - 1; i >= 0; --i) {
                Activity activity = activities.get(i);
                if (activity.getClass() != com.didi.sdk.business.api.hundredsixtysevenimfxv_2.hundredsixtysevenwraauan().hundredsixtysevenwgliqqcmu()) {
                    topActivity = activity;
                    break;
                }
            }
        }
        return topActivity;
    }

    /**
     * 已创建且未销毁的Activity列表
     */
    public List<Activity> getActivities() {
        // Returns the live tracking list itself, so anything a caller changes also changes what
        // getTopActivity sees.
        return activities;
    }

    public boolean isForeground() {
        return state == StateListener.FOREGROUND;
    }

    public boolean isBackground() {
        return state == StateListener.BACKGROUND;
    }

    /**
     * Static and independent of init order, unlike isForeground, which needs the instance state.
     */
    public static boolean isAppInForeground() {
        return appInForeground;
    }
}
