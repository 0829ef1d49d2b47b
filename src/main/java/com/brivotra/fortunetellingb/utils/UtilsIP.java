/*
 * Builds a dotted IPv4 string. It asks the connectivity service for the active network first, then
 * reads the address either from the Wi-Fi service or from the system's interface list, depending
 * on the network type.
 */
package com.brivotra.fortunetellingb.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 名称：获取本机IP地址
 */
public class UtilsIP {

    //Wi-Fi 取无线网卡地址，其他网络取第一个非回环的 IPv4 地址，无网络时为 null
    public static String getIPAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An absent or disconnected network returns null before either lookup runs.
        if (info == null || !info.isConnected()) {
            return null;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int ip = wifiManager.getConnectionInfo().getIpAddress();
            // The int keeps the first octet in its lowest byte, so 0x0100A8C0 yields 192.168.0.1.
            return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
        }
        try {
            // Interfaces and their addresses are scanned in the order the system lists them, and
            // the first match wins. A SocketException falls through to null.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }
}
