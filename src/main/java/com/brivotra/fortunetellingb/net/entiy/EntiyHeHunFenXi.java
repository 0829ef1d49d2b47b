/*
 * Holds a reply of success code, message and a DataBean with two string lists, points and desc,
 * around a single summary string; accessors store and return without copying.
 */
package com.brivotra.fortunetellingb.net.entiy;

import java.util.List;

public class EntiyHeHunFenXi {

    private int success;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * getPoints and getDesc return the stored list objects themselves, so caller edits change
         * this bean; each is null until set.
         */
        private List<String> points;
        private String summary;
        /**
         * No code links the sizes of points and desc, so a caller pairing them by index must check
         * both lengths.
         */
        private List<String> desc;

        public List<String> getPoints() {
            return points;
        }

        public void setPoints(List<String> points) {
            this.points = points;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<String> getDesc() {
            return desc;
        }

        public void setDesc(List<String> desc) {
            this.desc = desc;
        }
    }
}
