package io.dcloud.application;

import android.app.Application;

/**
 * Stand-in for the hybrid-app runtime's Application, which hosts this app and can't be had here.
 * It starts nothing of the runtime.
 */
public class DCloudApplication extends Application {
}
