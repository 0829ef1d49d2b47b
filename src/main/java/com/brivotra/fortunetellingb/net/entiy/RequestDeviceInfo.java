/*
 * Request body of three text fields, platform, regid and source, with plain accessors. Any field
 * left unset stays null, and the class does not check the values.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class RequestDeviceInfo {

    private String platform;
    private String regid;
    private String source;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRegid() {
        return regid;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
