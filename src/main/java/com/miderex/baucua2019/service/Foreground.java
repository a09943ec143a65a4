/*
 * Once registered through init, the instance gets every activity's start and stop callback from
 * the Application and keeps a running count of started activities. Only the count's steps between
 * zero and one are passed to the listeners added with addListener; the other lifecycle callbacks
 * do nothing. Listeners sit in a copy-on-write list, so one can be added while a notification loop
 * is running.
 */
package com.miderex.baucua2019.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the app's started activities: the first one started brings the app to the foreground,
 * the last one stopped sends it to the background. Moving between two activities is neither.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    public interface ListenerForeground {
        void onBecameForeground(Activity activity);
        void onBecameBackground();
    }

    private final List<ListenerForeground> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public static Foreground init(Application application) {
        Foreground foreground = new Foreground();
        application.registerActivityLifecycleCallbacks(foreground);
        return foreground;
    }

    public void addListener(ListenerForeground listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the 0 to 1 step notifies; starting a
        // second activity while one is running moves the count from 1 to 2 and stays silent.
        if (started++ == 0) {
            for (ListenerForeground listener : listeners) {
                listener.onBecameForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement compares the new value: with activities A and B started, stopping A
        // leaves 1 and is silent, and stopping B leaves 0 and notifies.
        if (--started == 0) {
            for (ListenerForeground listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
