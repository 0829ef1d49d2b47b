/*
 * Holds a reply of success code, message and a DataBean with a string id, a boolean isVip and a
 * nickName string; its shape matches EntiyLogin field for field, yet the two are separate types.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyRegister {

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

        private String id;
        /**
         * Primitive boolean, false when unset.
         */
        private boolean isVip;
        private String nickName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named isIsVip so JavaBeans introspection derives the property name isVip, matching the
         * field.
         */
        public boolean isIsVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
