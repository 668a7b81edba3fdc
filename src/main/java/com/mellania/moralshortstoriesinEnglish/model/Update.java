/*
 * Holds four strings describing one update entry: a version code, a type, a title and a text.
 * WebDataGetSet keeps a list of these. The fields have package access and can also be reached
 * through the accessors.
 */
package com.mellania.moralshortstoriesinEnglish.model;

public class Update {
    String UpdateText;
    String UpdateTitle;
    String UpdateType;
    /**
     * Kept as a string, so code comparing it with a numeric version must parse it first.
     */
    String VersionCode;

    /**
     * Arguments map in order to VersionCode, UpdateType, UpdateTitle and UpdateText.
     */
    public Update(String versionCode, String updateType, String updateTitle, String updateText) {
        this.VersionCode = versionCode;
        this.UpdateType = updateType;
        this.UpdateTitle = updateTitle;
        this.UpdateText = updateText;
    }

    public String getUpdateText() {
        return this.UpdateText;
    }

    public String getUpdateTitle() {
        return this.UpdateTitle;
    }

    public String getUpdateType() {
        return this.UpdateType;
    }

    public String getVersionCode() {
        return this.VersionCode;
    }

    public void setUpdateText(String updateText) {
        this.UpdateText = updateText;
    }

    public void setUpdateTitle(String updateTitle) {
        this.UpdateTitle = updateTitle;
    }

    public void setUpdateType(String updateType) {
        this.UpdateType = updateType;
    }

    public void setVersionCode(String versionCode) {
        this.VersionCode = versionCode;
    }
}
