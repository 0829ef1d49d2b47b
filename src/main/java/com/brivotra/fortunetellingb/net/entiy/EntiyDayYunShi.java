/*
 * Holds a reply of success code, message and one DataBean that mixes five text fields with four
 * integer fields. The integers, TotalScore, ShiYeYun, CaiYun and YinYuanYun, are primitive int, so
 * a missing value reads as 0 rather than null and cannot be told from a real zero. Accessors only
 * store and return, leaving formatting and range checks to callers.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyDayYunShi {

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
     * field-name-based mapping would match.
     */
    public static class DataBean {

        private String GongLi;
        private String NongLi;
        private String GanZhi;
        /**
         * Primitive int with no range enforced here, so negative or very large values pass through
         * unchanged.
         */
        private int TotalScore;
        private String ShiXiang;
        private String XinXingShiXiang;
        /**
         * ShiYeYun, CaiYun and YinYuanYun follow the same int rules as TotalScore; no code here
         * ties them to it as parts of a sum.
         */
        private int ShiYeYun;
        private int CaiYun;
        private int YinYuanYun;

        public String getGongLi() {
            return GongLi;
        }

        public void setGongLi(String GongLi) {
            this.GongLi = GongLi;
        }

        public String getNongLi() {
            return NongLi;
        }

        public void setNongLi(String NongLi) {
            this.NongLi = NongLi;
        }

        public String getGanZhi() {
            return GanZhi;
        }

        public void setGanZhi(String GanZhi) {
            this.GanZhi = GanZhi;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(int TotalScore) {
            this.TotalScore = TotalScore;
        }

        public String getShiXiang() {
            return ShiXiang;
        }

        public void setShiXiang(String ShiXiang) {
            this.ShiXiang = ShiXiang;
        }

        public String getXinXingShiXiang() {
            return XinXingShiXiang;
        }

        public void setXinXingShiXiang(String XinXingShiXiang) {
            this.XinXingShiXiang = XinXingShiXiang;
        }

        public int getShiYeYun() {
            return ShiYeYun;
        }

        public void setShiYeYun(int ShiYeYun) {
            this.ShiYeYun = ShiYeYun;
        }

        public int getCaiYun() {
            return CaiYun;
        }

        public void setCaiYun(int CaiYun) {
            this.CaiYun = CaiYun;
        }

        public int getYinYuanYun() {
            return YinYuanYun;
        }

        public void setYinYuanYun(int YinYuanYun) {
            this.YinYuanYun = YinYuanYun;
        }
    }
}
