package com.mivivex.toyota.main;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Process-wide holder of the activity most recently created or resumed.
 */
public class KActivityManager {
    private static KActivityManager sInstance = new KActivityManager();
    private WeakReference<Activity> sCurrentActivityWeakRef;

    private KActivityManager() {
    }

    public static KActivityManager getInstance() {
        return sInstance;
    }

    /**
     * Returns null when no activity was set or the last one has been collected. The weak reference
     * never keeps an activity alive.
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if(sCurrentActivityWeakRef != null) {
            if(sCurrentActivityWeakRef.get() != null) {
                currentActivity = sCurrentActivityWeakRef.get();
            }
        }
        return currentActivity;
    }


    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<Activity>(activity);
    }
}
