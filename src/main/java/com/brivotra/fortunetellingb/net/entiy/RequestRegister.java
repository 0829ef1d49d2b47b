/*
 * Registration request body holding a password, the m field and a code, all as text. The account
 * test sends it with an empty code to create accounts.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class RequestRegister {

    private String pwd;
    private String m;
    private String code;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
