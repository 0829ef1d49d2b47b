/*
 * Holds only an integer success code, which reads 0 until set.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyMasterMobbile {

    private int success;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
