/*
 * Holds four strings, an enable flag, a title, a text and a link, for one entry in WebDataGetSet's
 * transfer list. The fields have package access, so other classes in this package can read and
 * write them without the accessors.
 */
package com.mellania.moralshortstoriesinEnglish.model;

public class Transfer {
    String enable;
    String link;
    String transfer_text;
    String transfer_title;

    /**
     * The argument order is enable, title, text, link, which differs from the field declaration
     * order.
     */
    public Transfer(String enable, String transfer_title, String transfer_text, String link) {
        this.enable = enable;
        this.transfer_title = transfer_title;
        this.transfer_text = transfer_text;
        this.link = link;
    }

    public String getEnable() {
        return this.enable;
    }

    public String getLink() {
        return this.link;
    }

    public String getTransfer_text() {
        return this.transfer_text;
    }

    public String getTransfer_title() {
        return this.transfer_title;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTransfer_text(String transfer_text) {
        this.transfer_text = transfer_text;
    }

    public void setTransfer_title(String transfer_title) {
        this.transfer_title = transfer_title;
    }
}
