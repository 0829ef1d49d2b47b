/*
 * Carries a single url String through a plain getter and setter.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class RequestMingPan {

    String url;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
