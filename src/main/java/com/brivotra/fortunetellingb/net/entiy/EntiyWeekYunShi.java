/*
 * Models a response envelope whose DataBean carries three int totals, three matching List<Integer>
 * series, an overall TotalScore and a WeekDay string. Nothing here computes or checks the totals
 * against the lists or fixes the lists' lengths, so any relation between them is left to the data
 * source.
 */
package com.brivotra.fortunetellingb.net.entiy;

import java.util.List;

public class EntiyWeekYunShi {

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
         * Unset int fields read as 0, which cannot be told apart from a real 0.
         */
        private int TotalCaiYun;
        private int TotalShiYeYun;
        private int TotalYinYuanYun;
        /**
         * List fields stay null until set. An Integer element may itself be null, and unboxing
         * such an element to int throws NullPointerException.
         */
        private List<Integer> CaiYun;
        private List<Integer> ShiYeYun;
        private List<Integer> YinYuanYun;
        private String WeekDay;
        private int TotalScore;

        public String getWeekDay() {
            return WeekDay;
        }

        public void setWeekDay(String WeekDay) {
            this.WeekDay = WeekDay;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(int TotalScore) {
            this.TotalScore = TotalScore;
        }

        public int getTotalCaiYun() {
            return TotalCaiYun;
        }

        public void setTotalCaiYun(int TotalCaiYun) {
            this.TotalCaiYun = TotalCaiYun;
        }

        public int getTotalShiYeYun() {
            return TotalShiYeYun;
        }

        public void setTotalShiYeYun(int TotalShiYeYun) {
            this.TotalShiYeYun = TotalShiYeYun;
        }

        public int getTotalYinYuanYun() {
            return TotalYinYuanYun;
        }

        public void setTotalYinYuanYun(int TotalYinYuanYun) {
            this.TotalYinYuanYun = TotalYinYuanYun;
        }

        public List<Integer> getCaiYun() {
            return CaiYun;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list are visible through getCaiYun(). The same holds for the other two list
         * setters.
         */
        public void setCaiYun(List<Integer> CaiYun) {
            this.CaiYun = CaiYun;
        }

        public List<Integer> getShiYeYun() {
            return ShiYeYun;
        }

        public void setShiYeYun(List<Integer> ShiYeYun) {
            this.ShiYeYun = ShiYeYun;
        }

        public List<Integer> getYinYuanYun() {
            return YinYuanYun;
        }

        public void setYinYuanYun(List<Integer> YinYuanYun) {
            this.YinYuanYun = YinYuanYun;
        }
    }
}
