/*
 * Holds a reply whose payload DataBean wraps one InputBean of five string fields, n, b, s, wmn and
 * wmb. Nothing is a list here; data and input are each a single object and each is null until set,
 * so reading a field takes two null checks. Accessors only store and return.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyOrderDetilas {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private InputBean input;

        public InputBean getInput() {
            return input;
        }

        public void setInput(InputBean input) {
            this.input = input;
        }

        /**
         * Static nested class inside a static nested class, so an InputBean can be created on its
         * own; its accessors follow the plain get and set naming, giving getN, getB and getS.
         */
        public static class InputBean {

            private String n;
            private String b;
            private String s;
            private String wmn;
            private String wmb;

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            public String getB() {
                return b;
            }

            public void setB(String b) {
                this.b = b;
            }

            public String getS() {
                return s;
            }

            public void setS(String s) {
                this.s = s;
            }

            public String getWmn() {
                return wmn;
            }

            public void setWmn(String wmn) {
                this.wmn = wmn;
            }

            public String getWmb() {
                return wmb;
            }

            public void setWmb(String wmb) {
                this.wmb = wmb;
            }
        }
    }
}
