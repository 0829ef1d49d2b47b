/*
 * Wraps one int result code, set by the only constructor and replaceable through the setter; the
 * class attaches no meaning to any value.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyResult {
    private int resultCode;

    public EntiyResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }



}
