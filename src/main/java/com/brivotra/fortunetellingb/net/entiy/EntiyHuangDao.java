/*
 * Holds a reply shaped differently from the success-based ones: a msg string and a ResultBean
 * instead of an integer code and data. ResultBean mixes three string lists, suici, yi and ji, with
 * eight single strings, and every accessor just stores or returns its field. Because there is no
 * status integer, a caller has only msg and whether result is null to judge the reply by.
 */
package com.brivotra.fortunetellingb.net.entiy;

import java.util.List;

public class EntiyHuangDao {

    private String msg;
    private ResultBean result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The three List fields are returned as the stored instances, so edits by a caller change
         * this bean; each is null until set, and an empty list stays empty rather than becoming
         * null.
         */
        private List<String> suici;
        private String shengxiao;
        private String nongli;
        private String yangli;
        private List<String> yi;
        private List<String> ji;
        private String jishenyiqu;
        private String xiongshen;
        private String wuxing;
        private String chong;
        /**
         * Last of the eight String fields; none is trimmed or checked, so null and empty text both
         * pass through.
         */
        private String sha;

        public List<String> getSuici() {
            return suici;
        }

        public void setSuici(List<String> suici) {
            this.suici = suici;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public void setShengxiao(String shengxiao) {
            this.shengxiao = shengxiao;
        }

        public String getNongli() {
            return nongli;
        }

        public void setNongli(String nongli) {
            this.nongli = nongli;
        }

        public String getYangli() {
            return yangli;
        }

        public void setYangli(String yangli) {
            this.yangli = yangli;
        }

        public List<String> getYi() {
            return yi;
        }

        public void setYi(List<String> yi) {
            this.yi = yi;
        }

        public List<String> getJi() {
            return ji;
        }

        public void setJi(List<String> ji) {
            this.ji = ji;
        }

        public String getJishenyiqu() {
            return jishenyiqu;
        }

        public void setJishenyiqu(String jishenyiqu) {
            this.jishenyiqu = jishenyiqu;
        }

        public String getXiongshen() {
            return xiongshen;
        }

        public void setXiongshen(String xiongshen) {
            this.xiongshen = xiongshen;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getChong() {
            return chong;
        }

        public void setChong(String chong) {
            this.chong = chong;
        }

        public String getSha() {
            return sha;
        }

        public void setSha(String sha) {
            this.sha = sha;
        }
    }
}
