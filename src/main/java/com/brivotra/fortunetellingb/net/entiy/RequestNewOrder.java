/*
 * Builds a request body of a service string svc, an int pm and a nested Input of six single-letter
 * keys, each filled by a setter whose parameter name describes it. Input must be created, filled
 * and attached with setInput before serializing, or input stays null.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class RequestNewOrder {

    private String svc;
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
     * Input is static, so it is built on its own, as in new RequestNewOrder.Input(), without an
     * outer instance.
     */
    public static class Input {
        // Field names are the serialized request keys.
        private String x;
        private String n;
        private String s;
        private String b;
        private String h;
        private String p;

        /**
         * Stores the value untouched; no format or emptiness check is made.
         */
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
