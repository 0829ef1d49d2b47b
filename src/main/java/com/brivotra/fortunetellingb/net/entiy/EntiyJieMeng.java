/*
 * Holds a reply of a reason string and a list of DataBean entries, each a title with a desc
 * string; it has no integer status field.
 */
package com.brivotra.fortunetellingb.net.entiy;

import java.util.List;

public class EntiyJieMeng {

    private String reason;
    /**
     * getData returns this same list, not a copy; null until setData runs.
     */
    private List<DataBean> data;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
