package com.brivotra.fortunetellingb.wxapi;

/**
 * Receives WeChat callbacks; the Umeng base class handles them.
 */
public class WXEntryActivity extends com.umeng.socialize.weixin.view.WXCallbackActivity {
}
