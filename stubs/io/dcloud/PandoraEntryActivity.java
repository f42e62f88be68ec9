package io.dcloud;

import android.app.Activity;

/**
 * Stand-in for the hybrid-app runtime's entry activity, which loads the web app and can't be had
 * here. It shows an empty window.
 */
public class PandoraEntryActivity extends Activity {
}
