/*
 * Immutable message that carries a nickname and a VIP flag. AccountTest subscribes to it to check
 * what login and registration send.
 */
package com.brivotra.fortunetellingb.utils;

/**
 * 名称：登录、注册后通过 EventBus 发送的用户信息
 */
public class EventBusUserData {

    private final String nikeName;
    private final boolean vip;

    public EventBusUserData(String nikeName, boolean vip) {
        this.nikeName = nikeName;
        this.vip = vip;
    }

    public String getNikeName() {
        return nikeName;
    }

    public boolean getVIP() {
        return vip;
    }
}
