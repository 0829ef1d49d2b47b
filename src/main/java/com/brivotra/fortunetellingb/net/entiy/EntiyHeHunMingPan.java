/*
 * Wraps a success code and message around an EntiyMingpanBottom payload, reusing that type instead
 * of a nested bean; data is null until set.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyHeHunMingPan {

    private int success;
    private String message;
    private EntiyMingpanBottom data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public EntiyMingpanBottom getData() {
        return data;
    }

    public void setData(EntiyMingpanBottom data) {
        this.data = data;
    }
}
