/*
 * Holds a record of thirteen values, three int fields and ten Strings, each with a plain getter
 * and setter. Nothing converts or validates them, so Strings stay null and ints stay 0 until set.
 */
package com.brivotra.fortunetellingb.net.entiy;

public class EntiyWenZhang {

    private int Id;
    private String MediaId;
    private String Title;
    private String Digest;
    private String Type;
    private String Image;
    /**
     * Underscored field names carry into accessor names such as getContent_Source_Url. Renaming a
     * field to camel case therefore means renaming its getter, setter and every caller, and it
     * also changes the key a field-name-based mapper expects.
     */
    private String Content_Source_Url;
    private String Thumb_Media_Id;
    private String Content;
    /**
     * Show_Cover_Pic is an int, not a boolean. No code here gives any value a meaning, so callers
     * decide how to read it.
     */
    private int Show_Cover_Pic;
    /**
     * Url and WxUrl are independent Strings; neither falls back to the other when null or empty.
     */
    private String Url;
    private String WxUrl;
    private int UpdateTime;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getMediaId() {
        return MediaId;
    }

    public void setMediaId(String MediaId) {
        this.MediaId = MediaId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDigest() {
        return Digest;
    }

    public void setDigest(String Digest) {
        this.Digest = Digest;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getContent_Source_Url() {
        return Content_Source_Url;
    }

    public void setContent_Source_Url(String Content_Source_Url) {
        this.Content_Source_Url = Content_Source_Url;
    }

    public String getThumb_Media_Id() {
        return Thumb_Media_Id;
    }

    public void setThumb_Media_Id(String Thumb_Media_Id) {
        this.Thumb_Media_Id = Thumb_Media_Id;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getShow_Cover_Pic() {
        return Show_Cover_Pic;
    }

    public void setShow_Cover_Pic(int Show_Cover_Pic) {
        this.Show_Cover_Pic = Show_Cover_Pic;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getWxUrl() {
        return WxUrl;
    }

    public void setWxUrl(String WxUrl) {
        this.WxUrl = WxUrl;
    }

    public int getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(int UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
}
