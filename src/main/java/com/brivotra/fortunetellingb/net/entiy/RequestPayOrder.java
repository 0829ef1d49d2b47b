/*
 * Request body for a pay order: an integer pm, an id and a client id. pm is a primitive, so it is
 * 0 unless set, and the text fields default to null.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class RequestPayOrder {

    private int pm;
    private String id;
    private String clientId;

    public int getPm() {
        return pm;
    }

    public void setPm(int pm) {
        this.pm = pm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
