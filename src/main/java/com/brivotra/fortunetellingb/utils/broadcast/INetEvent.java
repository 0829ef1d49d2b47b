package com.brivotra.fortunetellingb.utils.broadcast;

/**
 * 名称：网络变化回调（1 无线网络，0 移动网络，-1 无网络）
 */
public interface INetEvent {
    void onNetChange(int netMobile);
}
