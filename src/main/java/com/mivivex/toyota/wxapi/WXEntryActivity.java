/*
 * Declares an empty activity subclass, so all of its behavior comes from the inherited
 * AbsWXCallbackActivity.
 */
package com.mivivex.toyota.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
