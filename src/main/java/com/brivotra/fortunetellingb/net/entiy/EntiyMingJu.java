/*
 * Holds a reply of success code, message and a DataBean of six string fields, XingGe, XueLi,
 * CaiFuShiYe, HunYin, LiuQin and JiBing. Each setter stores its argument and each getter returns
 * it, so no field is checked or derived. Unset values stay null, and data itself is null until
 * setData runs, so readers must check it before reaching the fields.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyMingJu {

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
     * Field names keep their leading capitals; renaming them changes the names any
     * field-name-based mapping would match, and each getter and setter pair would need renaming
     * with them.
     */
    public static class DataBean {

        private String XingGe;
        private String XueLi;
        private String CaiFuShiYe;
        private String HunYin;
        private String LiuQin;
        private String JiBing;

        public String getXingGe() {
            return XingGe;
        }

        public void setXingGe(String XingGe) {
            this.XingGe = XingGe;
        }

        public String getXueLi() {
            return XueLi;
        }

        public void setXueLi(String XueLi) {
            this.XueLi = XueLi;
        }

        public String getCaiFuShiYe() {
            return CaiFuShiYe;
        }

        public void setCaiFuShiYe(String CaiFuShiYe) {
            this.CaiFuShiYe = CaiFuShiYe;
        }

        public String getHunYin() {
            return HunYin;
        }

        public void setHunYin(String HunYin) {
            this.HunYin = HunYin;
        }

        public String getLiuQin() {
            return LiuQin;
        }

        public void setLiuQin(String LiuQin) {
            this.LiuQin = LiuQin;
        }

        public String getJiBing() {
            return JiBing;
        }

        public void setJiBing(String JiBing) {
            this.JiBing = JiBing;
        }
    }
}
