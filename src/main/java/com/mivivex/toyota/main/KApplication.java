/*
 * Application class that extends the cross-platform runtime's application, keeps a static handle
 * to itself and registers activity lifecycle callbacks. The callbacks keep KActivityManager
 * pointed at the latest created or resumed activity. They start the configuration request from the
 * runtime's entry activity and count started activities to tell when the whole app goes to the
 * background.
 */
package com.mivivex.toyota.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import io.dcloud.application.DCloudApplication;

public class KApplication extends DCloudApplication {

    private static KApplication mInstance;
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        initLifeCycle();
    }

    public static KApplication getInstance(){
        return mInstance;
    }

    private int activityReferences = 0;
    private boolean isActivityChangingConfigurations = false;

    private void initLifeCycle() {
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                KActivityManager.getInstance().setCurrentActivity(activity);

                // 只在启动页请求网络配置
                // Only the runtime's entry activity starts the request. requestConfig itself
                // does nothing after its first call.
                if (!TextUtils.equals("io.dcloud.PandoraEntryActivity", activity.getClass().getName())) {
                    return;
                }
                // Posting runs the request after onCreate has returned and the decor view is
                // attached. By then the current activity is set, which the preference access in
                // ConfigUtils needs.
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        ConfigUtils.requestConfig();
                    }
                });
            }
            /**
             * Called when the Activity calls onStart()
             */
            public void onActivityStarted(Activity activity) {
                // Counts started activities. For example, A starts (1), B starts (2), A stops (1)
                // and B stops (0); the last stop logs the move to the background unless B is only
                // being recreated.
                if (++activityReferences == 1 && !isActivityChangingConfigurations) {
                    // App enters foreground
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Updating on resume makes an earlier activity current again when the user returns
                // to it, since creation alone would leave the later one in place.
                KActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                // The flag is recorded before the decrement, so an activity stopped for a
                // configuration change does not log a move to the background.
                isActivityChangingConfigurations = activity.isChangingConfigurations();
                if (--activityReferences == 0 && !isActivityChangingConfigurations){
                    // App enters background
                    Log.e("onTerminateonTerminate", "进入后台了");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
