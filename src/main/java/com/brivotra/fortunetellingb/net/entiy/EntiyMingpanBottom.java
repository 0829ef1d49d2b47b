/*
 * Holds eleven String values as a mutable bean with a getter and setter for each. Nothing
 * validates or converts them, so every field is null until its setter runs, and any string, empty
 * or not, is stored as given.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyMingpanBottom {

    /**
     * Fields keep their capitalised names. If a mapper fills this object by field name, incoming
     * keys must match that exact case; a mapper working through the setters would see the
     * lower-cased property names instead.
     */
    private String Birthday;
    private String ZhuXing;
    private String TianGan;
    private String DiZhi;
    private String CangGan;
    private String JiaoYunShiJian;
    private String DyTianGan;
    private String DyDiZhi;
    private String DySui;
    private String Huyin;
    private String JianPi;

    public String getBirthday() {
        return Birthday;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field rather than the parameter.
     */
    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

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

    public String getJiaoYunShiJian() {
        return JiaoYunShiJian;
    }

    public void setJiaoYunShiJian(String JiaoYunShiJian) {
        this.JiaoYunShiJian = JiaoYunShiJian;
    }

    public String getDyTianGan() {
        return DyTianGan;
    }

    public void setDyTianGan(String DyTianGan) {
        this.DyTianGan = DyTianGan;
    }

    public String getDyDiZhi() {
        return DyDiZhi;
    }

    public void setDyDiZhi(String DyDiZhi) {
        this.DyDiZhi = DyDiZhi;
    }

    public String getDySui() {
        return DySui;
    }

    public void setDySui(String DySui) {
        this.DySui = DySui;
    }

    public String getHuyin() {
        return Huyin;
    }

    public void setHuyin(String Huyin) {
        this.Huyin = Huyin;
    }

    public String getJianPi() {
        return JianPi;
    }

    public void setJianPi(String JianPi) {
        this.JianPi = JianPi;
    }
}
