/*
 * Models the ZhiFuBao pay-order reply: a success flag plus data kept as a single string, unlike
 * the WeChat order reply, whose data is a nested object.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyZhiFuBaoPayOrder {

    private int success;
    private String data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
