/*
 * Holds only an integer success code, which reads 0 when unset.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyDeviceInfo {

    private int success;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
