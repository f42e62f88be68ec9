/*
 * Process-wide singleton that remembers the most recently created or resumed activity through a
 * weak reference. Configuration code can reach a context this way without keeping the activity
 * alive.
 */
package com.mivivex.toyota.main;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class KActivityManager {
    private static KActivityManager sInstance = new KActivityManager();
    private WeakReference<Activity> mCurrentActivityWeakRef;

    private KActivityManager() {
    }

    public static KActivityManager getInstance() {
        return sInstance;
    }

    /**
     * Returns null before the first set, or once the activity has been collected.
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if(mCurrentActivityWeakRef != null) {
            if(mCurrentActivityWeakRef.get() != null) {
                currentActivity = mCurrentActivityWeakRef.get();
            }
        }
        return currentActivity;
    }


    public void setCurrentActivity(Activity activity) {
        mCurrentActivityWeakRef = new WeakReference<Activity>(activity);
    }
}
