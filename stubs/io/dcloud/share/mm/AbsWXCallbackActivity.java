package io.dcloud.share.mm;

import android.app.Activity;

/**
 * Stand-in for the hybrid-app runtime's WeChat callback activity. WeChat sign-in and payment are
 * not rebuilt: it reports nothing, and never a payment.
 */
public abstract class AbsWXCallbackActivity extends Activity {
}
