/*
 * Models a response envelope: an int success value, a message, and one nested DataBean whose
 * fifteen String values are reached only through getData(). No code here reads success or message,
 * so the caller decides whether data is usable. data stays null whenever it was never set, and
 * every value is stored as given with no parsing or checks.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyQiMingDetailsB {

    /**
     * success is a plain int, so it reads 0 both when set to 0 and when never set.
     */
    private int success;
    private DataBean data;
    private String message;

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

    public static class DataBean {

        /**
         * PingFen is a String, not a number. Any comparison or arithmetic needs parsing by the
         * caller, which must also handle null and non-numeric text.
         */
        private String PingFen;
        private String JiChuYun;
        private String ChengGongYun;
        private String SheJiaoYun;
        private String Xing;
        private String Ming ;
        private String ShengYun;
        private String TianGe;
        private String RenGe ;
        private String DiGe ;
        private String WaiGe;
        private String ZongGe ;
        private String ZongLun ;

        public String getXing() {
            return Xing;
        }

        /**
         * The parameter differs from the field only in letter case, so the bare name on the left
         * is the field. Renaming the parameter to the field's exact spelling would turn this into
         * a self-assignment that leaves the field unchanged.
         */
        public void setXing(String xing) {
            Xing = xing;
        }

        public String getMing() {
            return Ming;
        }

        public void setMing(String ming) {
            Ming = ming;
        }

        /**
         * Xings and Mings differ from Xing and Ming only by the trailing s and are separate
         * fields, so each getter and setter must stay matched with its own field.
         */
        public String getXings() {
            return Xings;
        }

        public void setXings(String xings) {
            Xings = xings;
        }

        public String getMings() {
            return Mings;
        }

        public void setMings(String mings) {
            Mings = mings;
        }

        public String getShengYun() {
            return ShengYun;
        }

        public void setShengYun(String shengYun) {
            ShengYun = shengYun;
        }

        public String getTianGe() {
            return TianGe;
        }

        public void setTianGe(String tianGe) {
            TianGe = tianGe;
        }

        public String getRenGe() {
            return RenGe;
        }

        public void setRenGe(String renGe) {
            RenGe = renGe;
        }

        public String getDiGe() {
            return DiGe;
        }

        public void setDiGe(String diGe) {
            DiGe = diGe;
        }

        public String getWaiGe() {
            return WaiGe;
        }

        public void setWaiGe(String waiGe) {
            WaiGe = waiGe;
        }

        public String getZongGe() {
            return ZongGe;
        }

        public void setZongGe(String zongGe) {
            ZongGe = zongGe;
        }

        public String getZongLun() {
            return ZongLun;
        }

        public void setZongLun(String zongLun) {
            ZongLun = zongLun;
        }

        /**
         * These fields are declared after the methods that use them, which Java permits; source
         * order has no effect on access.
         */
        private String Xings;
        private String Mings;

        public String getPingFen() {
            return PingFen;
        }

        public void setPingFen(String PingFen) {
            this.PingFen = PingFen;
        }

        public String getJiChuYun() {
            return JiChuYun;
        }

        public void setJiChuYun(String JiChuYun) {
            this.JiChuYun = JiChuYun;
        }

        public String getChengGongYun() {
            return ChengGongYun;
        }

        public void setChengGongYun(String ChengGongYun) {
            this.ChengGongYun = ChengGongYun;
        }

        public String getSheJiaoYun() {
            return SheJiaoYun;
        }

        public void setSheJiaoYun(String SheJiaoYun) {
            this.SheJiaoYun = SheJiaoYun;
        }

    }
}
