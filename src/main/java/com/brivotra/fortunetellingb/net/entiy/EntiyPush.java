/*
 * Holds a reply whose payload DataBean wraps a list of ItemsBean entries, each a message string
 * with an integer type; accessors only store and return.
 */
package com.brivotra.fortunetellingb.net.entiy;

import java.util.List;

public class EntiyPush {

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

        /**
         * getItems returns this same list, so a caller that clears or edits it changes this
         * DataBean; null until set.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private String message;
            /**
             * Primitive int, so an unset type reads 0.
             */
            private int type;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
