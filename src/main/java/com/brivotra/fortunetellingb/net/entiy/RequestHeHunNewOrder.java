/*
 * Builds a request body of a service string svc, an int pm and a nested Input holding two sets of
 * six keys, one bare and one with the wm prefix. Callers fill Input through its setters, attach it
 * with setInput, and hand the whole object to a serializer. Nothing checks that any key is filled,
 * so unset keys stay null.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class RequestHeHunNewOrder {

    private String svc;
    /**
     * pm is an int, so it reads 0 if setPm is never called; no range is enforced here.
     */
    private int pm;
    private Input input;

    public String getSvc() {
        return svc;
    }

    public int getPm() {
        return pm;
    }

    public Input getInput() {
        return input;
    }

    public void setSvc(String svc) {
        this.svc = svc;
    }

    public void setPm(int pm) {
        this.pm = pm;
    }

    public void setInput(Input input) {
        this.input = input;
    }

    /**
     * Input shares its six bare keys with RequestNewOrder.Input but is a separate type, so any
     * change to those keys must be made in both classes by hand.
     */
    public static class Input {
        // Field names are the serialized request keys; the "wm" ones describe the partner.
        private String x;
        private String n;
        private String s;
        private String b;
        private String h;
        private String p;
        private String wmx;
        private String wms;
        private String wmb;
        private String wmp;
        private String wmh;

        /**
         * The setter's parameter name describes what the short key holds, while the stored field
         * keeps the short name.
         */
        public void setWmb(String partnerBirthday) {
            this.wmb = partnerBirthday;
        }

        public void setWmh(String partnerBirthHour) {
            this.wmh = partnerBirthHour;
        }

        public void setWmn(String partnerName) {
            this.wmn = partnerName;
        }

        public void setWmp(String partnerPlace) {
            this.wmp = partnerPlace;
        }

        public void setWms(String partnerSex) {
            this.wms = partnerSex;
        }

        public void setWmx(String partnerSurname) {
            this.wmx = partnerSurname;
        }

        public String getWmb() {
            return wmb;
        }

        public String getWmh() {
            return wmh;
        }

        public String getWmn() {
            return wmn;
        }

        public String getWmp() {
            return wmp;
        }

        public String getWms() {
            return wms;
        }

        public String getWmx() {
            return wmx;
        }

        /**
         * wmn is declared after the accessors that use it, which Java allows; it still pairs with
         * setWmn and getWmn like the other wm fields.
         */
        private String wmn;

        public void setB(String birthday) {
            this.b = birthday;
        }

        public void setH(String birthHour) {
            this.h = birthHour;
        }

        public void setN(String name) {
            this.n = name;
        }

        public void setP(String place) {
            this.p = place;
        }

        public void setS(String sex) {
            this.s = sex;
        }

        public void setX(String surname) {
            this.x = surname;
        }

        public String getB() {
            return b;
        }

        public String getH() {
            return h;
        }

        public String getN() {
            return n;
        }

        public String getP() {
            return p;
        }

        public String getS() {
            return s;
        }

        public String getX() {
            return x;
        }
    }
}
