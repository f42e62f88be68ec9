/*
 * An empty AbsWXCallbackActivity subclass under the pay-entry class name, adding no behavior of
 * its own.
 */
package com.mivivex.toyota.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXPayEntryActivity extends AbsWXCallbackActivity {

}
