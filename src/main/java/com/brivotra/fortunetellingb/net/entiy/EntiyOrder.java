/*
 * Holds a reply whose payload is a DataBean listing ItemsBean entries, each with eight fields.
 * Seven of them, including price, num and date, are strings and status alone is an int, so any
 * arithmetic or date comparison on them needs parsing by the caller. The outer list is returned
 * without copying, and every accessor only stores or returns.
 */
package com.brivotra.fortunetellingb.net.entiy;

import java.util.List;

public class EntiyOrder {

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

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private String id;
            private String code;
            /**
             * Primitive int reading 0 when unset; which values are valid is not defined in this
             * class.
             */
            private int status;
            private String ss;
            /**
             * Stored as plain text with no format check, so any comparison of it as a date
             * requires parsing first.
             */
            private String date;
            private String num;
            private String svc;
            /**
             * A String, not a number type, so its text is kept exactly as set and any parsing,
             * rounding or null handling falls to callers.
             */
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSs() {
                return ss;
            }

            public void setSs(String ss) {
                this.ss = ss;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSvc() {
                return svc;
            }

            public void setSvc(String svc) {
                this.svc = svc;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
