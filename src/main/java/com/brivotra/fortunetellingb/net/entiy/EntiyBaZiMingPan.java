/*
 * Carries a reply of an integer success code, a message string and one DataBean of nineteen string
 * fields. The outer object and its nested bean are plain holders: each setter stores its argument
 * unchanged and each getter returns it, so no field is checked, trimmed or derived. Unset fields
 * stay at Java defaults, 0 for success and null for message, data and every DataBean string, so a
 * reader must null-check data before reaching into it.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyBaZiMingPan {

    /**
     * Integer status; which values mean success is not defined in this class, and it reads 0 if
     * never set.
     */
    private int success;
    /**
     * Free-text message beside the status; null when absent.
     */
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
     * Static nested class, so it can be built without an outer instance; its field names keep
     * their leading capitals, and renaming them to Java style changes the names any
     * field-name-based mapping would match.
     */
    public static class DataBean {

        private String ZhuXing;
        private String TianGan;
        private String DiZhi;
        private String CangGan;
        private String FuXing;
        private String XingYun;
        private String KongWan;
        private String JiaoYunShiJian;
        private String WuXing;
        private String QiangRuo;
        private String GeJu;
        private String YongShen;
        private String XiShen;
        /**
         * Jin, Mu, Shui, Huo and Tu are typed String rather than numbers, so a caller that needs
         * arithmetic on them must parse each one and handle null or non-numeric text.
         */
        private String Jin;
        private String Mu;
        private String Shui;
        private String Huo;
        private String Tu;
        private String DaYun;

        /**
         * Each accessor pair below reads or writes one field with no side effects, so the order of
         * setter calls never matters.
         */
        public String getZhuXing() {
            return ZhuXing;
        }

        public void setZhuXing(String ZhuXing) {
            this.ZhuXing = ZhuXing;
        }

        public String getTianGan() {
            return TianGan;
        }

        public void setTianGan(String TianGan) {
            this.TianGan = TianGan;
        }

        public String getDiZhi() {
            return DiZhi;
        }

        public void setDiZhi(String DiZhi) {
            this.DiZhi = DiZhi;
        }

        public String getCangGan() {
            return CangGan;
        }

        public void setCangGan(String CangGan) {
            this.CangGan = CangGan;
        }

        public String getFuXing() {
            return FuXing;
        }

        public void setFuXing(String FuXing) {
            this.FuXing = FuXing;
        }

        public String getXingYun() {
            return XingYun;
        }

        public void setXingYun(String XingYun) {
            this.XingYun = XingYun;
        }

        public String getKongWan() {
            return KongWan;
        }

        public void setKongWan(String KongWan) {
            this.KongWan = KongWan;
        }

        public String getJiaoYunShiJian() {
            return JiaoYunShiJian;
        }

        public void setJiaoYunShiJian(String JiaoYunShiJian) {
            this.JiaoYunShiJian = JiaoYunShiJian;
        }

        public String getWuXing() {
            return WuXing;
        }

        public void setWuXing(String WuXing) {
            this.WuXing = WuXing;
        }

        public String getQiangRuo() {
            return QiangRuo;
        }

        public void setQiangRuo(String QiangRuo) {
            this.QiangRuo = QiangRuo;
        }

        public String getGeJu() {
            return GeJu;
        }

        public void setGeJu(String GeJu) {
            this.GeJu = GeJu;
        }

        public String getYongShen() {
            return YongShen;
        }

        public void setYongShen(String YongShen) {
            this.YongShen = YongShen;
        }

        public String getXiShen() {
            return XiShen;
        }

        public void setXiShen(String XiShen) {
            this.XiShen = XiShen;
        }

        public String getJin() {
            return Jin;
        }

        public void setJin(String Jin) {
            this.Jin = Jin;
        }

        public String getMu() {
            return Mu;
        }

        public void setMu(String Mu) {
            this.Mu = Mu;
        }

        public String getShui() {
            return Shui;
        }

        public void setShui(String Shui) {
            this.Shui = Shui;
        }

        public String getHuo() {
            return Huo;
        }

        public void setHuo(String Huo) {
            this.Huo = Huo;
        }

        public String getTu() {
            return Tu;
        }

        public void setTu(String Tu) {
            this.Tu = Tu;
        }

        public String getDaYun() {
            return DaYun;
        }

        public void setDaYun(String DaYun) {
            this.DaYun = DaYun;
        }
    }
}
