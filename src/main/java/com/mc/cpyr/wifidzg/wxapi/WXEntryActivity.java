package com.mc.cpyr.wifidzg.wxapi;

import shared.wechat.sdk.core.BaseWXEntryActivity;

// All handling is inherited from the base entry activity.
public final class WXEntryActivity extends BaseWXEntryActivity {
}
