/*
 * Receives WeChat Pay results. handleIntent decodes the incoming intent and calls onResp, which
 * posts a success event on EventBus or shows a failure toast.
 */
package com.brivotra.fortunetellingb.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivotra.fortunetellingb.net.entiy.EntiyResult;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 名称：微信支付结果回调，支付成功后通知付费页跳转
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest intent when the activity is reused rather
        // than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Success needs both a pay-type response and errCode 0. Any other response, including a
        // cancel, shows the failure toast.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            EventBus.getDefault().post(new EntiyResult(resp.errCode));
        } else {
            UtilsToast.getInstance().showToast(this, "支付失败", Toast.LENGTH_SHORT, 0);
        }
        // Finishing here means the screen closes after every response.
        finish();
    }
}
