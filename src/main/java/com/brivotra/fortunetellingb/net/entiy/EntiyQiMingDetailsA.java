/*
 * Holds a reply of success code, message and a list of DataBean entries, each pairing a Ming
 * string with a Score string.
 */
package com.brivotra.fortunetellingb.net.entiy;

import java.util.List;

public class EntiyQiMingDetailsA {

    private int success;
    private String message;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String Ming;
        /**
         * Held as a String, so comparing two values with compareTo orders them as text, not by any
         * numeric value they may hold.
         */
        private String Score;

        public String getMing() {
            return Ming;
        }

        public void setMing(String Ming) {
            this.Ming = Ming;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }
    }
}
