/*
 * Request body that pairs an id with a mobile number as two text fields. Neither is validated
 * here, and unset fields stay null.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class RequestMobbile {

    private String id;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
