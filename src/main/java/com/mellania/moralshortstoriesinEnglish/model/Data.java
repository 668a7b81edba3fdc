/*
 * Holds one record of display settings for a banner-style item: colours, text, image URL, link,
 * redirection, type, a multi-enable flag and a modification date, all kept as strings except one
 * int. Instances are plain mutable holders. WebDataGetSet carries a list of them. No method
 * validates or converts any value.
 */
package com.mellania.moralshortstoriesinEnglish.model;

/**
 * Data modal class for get/set the data info.
 */

public class Data {
    private String bannerColor;
    private String imageUrl;
    private String bannerText;
    private String id;
    /**
     * Not among the constructor's parameters, so it stays null until setIsClickable is called.
     */
    private String isClickable ;
    private String lastModifiedDate ;
    private String link ;
    private  String redirection;
    /**
     * The only numeric field; the constructor and setter store any int unchanged, with no range
     * check.
     */
    private int multiEnable;
    private String textColor;
    private String type;

    /**
     * The parameter order differs from the field order: id, multiEnable, type, bannerText,
     * imageUrl, redirection, link, bannerColor, textColor, lastModifiedDate. Swapping two adjacent
     * string arguments compiles silently and puts values in the wrong fields.
     */
    public Data(String id, int multiEnable, String type ,String bannerText, String imageUrl, String redirection, String link, String bannerColor, String textColor, String lastModifiedDate) {
        this.bannerColor = bannerColor;
        this.imageUrl = imageUrl;
        this.bannerText = bannerText;
        this.link = link;
        this.lastModifiedDate = lastModifiedDate;
        this.id = id;
        this.textColor = textColor;
        this.type = type;
        this.redirection = redirection;
        this.multiEnable = multiEnable;
    }

    public String getBannerColor() {
        return bannerColor;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns null unless setIsClickable has been called, because the constructor never assigns
     * this field.
     */
    public String getIsClickable() {
        return isClickable;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLink() {
        return link;
    }

    public int getMultiEnable() {
        return multiEnable;
    }

    public String getRedirection() {
        return redirection;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getType() {
        return type;
    }

    public void setBannerColor(String bannerColor) {
        this.bannerColor = bannerColor;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsClickable(String isClickable) {
        this.isClickable = isClickable;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMultiEnable(int multiEnable) {
        this.multiEnable = multiEnable;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setType(String type) {
        this.type = type;
    }

}
