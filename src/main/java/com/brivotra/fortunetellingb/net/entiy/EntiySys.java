/*
 * Models a response envelope of an int success value, a message and a nested DataBean of nine
 * values, seven typed String and two typed Object. Values are held as given, and data is null
 * until set, so callers must check it before reading any nested value.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiySys {

    private DataBean data;
    private String message;
    private int success;

    /**
     * Returns 0 when success was never set, since an int field defaults to 0.
     */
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * DataBean is a static nested class, so it is created without an outer EntiySys, as in new
     * EntiySys.DataBean().
     */
    public static class DataBean {

        private String tdesc;
        private String timg;
        private String twechat;
        private String qlink;
        private String qkey;
        private String tqr;
        /**
         * tqrname and timgname are typed Object, so whatever runtime type a mapper produces is
         * kept. Callers must check or cast the value before use rather than assume a String.
         */
        private Object tqrname;
        private Object timgname;
        private String ua;

        public String getUa() {
            return ua;
        }

        public void setUa(String ua) {
            this.ua = ua;
        }

        public String getTwechat() {
            return twechat;
        }

        public void setTwechat(String twechat) {
            this.twechat = twechat;
        }

        public String getTqr() {
            return tqr;
        }

        public void setTqr(String tqr) {
            this.tqr = tqr;
        }

        public Object getTqrname() {
            return tqrname;
        }

        public void setTqrname(Object tqrname) {
            this.tqrname = tqrname;
        }

        public String getTimg() {
            return timg;
        }

        public void setTimg(String timg) {
            this.timg = timg;
        }

        public Object getTimgname() {
            return timgname;
        }

        public void setTimgname(Object timgname) {
            this.timgname = timgname;
        }

        public String getTdesc() {
            return tdesc;
        }

        public void setTdesc(String tdesc) {
            this.tdesc = tdesc;
        }

        public String getQlink() {
            return qlink;
        }

        public void setQlink(String qlink) {
            this.qlink = qlink;
        }

        public String getQkey() {
            return qkey;
        }

        public void setQkey(String qkey) {
            this.qkey = qkey;
        }

    }
}
