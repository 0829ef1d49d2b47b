/*
 * Request body with a single text field, m, and its accessors.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class RequestRegisterCode {

    private String m;

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }
}
