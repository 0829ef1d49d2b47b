/*
 * Holds a reply of success code, message and a DataBean of three strings, np, op and typename.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyPrice {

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

    /**
     * All three fields are Strings held exactly as set; nothing here parses, compares or checks
     * them, so a caller must handle null and any conversion itself.
     */
    public static class DataBean {

        private String np;
        private String op;
        private String typename;

        public String getNp() {
            return np;
        }

        public void setNp(String np) {
            this.np = np;
        }

        public String getOp() {
            return op;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public String getTypename() {
            return typename;
        }

        /**
         * Stores the argument unchanged, with no trimming or null replacement.
         */
        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
