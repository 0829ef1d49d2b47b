/*
 * Translates each connectivity-change broadcast into an INetEvent code and hands it to whatever
 * listener BaseActivity's static mINetEvent holds at that moment.
 */
package com.brivotra.fortunetellingb.utils.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivotra.fortunetellingb.activity.new_activity.BaseActivity;

/**
 * 名称：网络变化广播，交给 BaseActivity.mINetEvent
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and with no listener set the network is not queried at all.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || BaseActivity.mINetEvent == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        int netMobile = -1;//无网络
        // A connected network of any other type, such as Ethernet, keeps -1 and is reported the
        // same as no network.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netMobile = 1;//无线网络
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                netMobile = 0;//移动网络
            }
        }
        BaseActivity.mINetEvent.onNetChange(netMobile);
    }
}
