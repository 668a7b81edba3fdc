/*
 * Describes one app entry with its name, description, package name, short URL, icon URL, feature
 * graphic URL, id and an enable flag, all as strings. WebDataGetSet carries a list of these. The
 * constructor fills seven of the eight fields; enable is left for its setter. No field is checked
 * or parsed.
 */
package com.mellania.moralshortstoriesinEnglish.model;

public class Otherapps {
    private String appName ;
    private String appDesc ;
    private String appPackageName ;
    private String appShortUrl ;
    private String appIconUrl ;
    private String appFeatureGarphic ;
    private String id ;
    /**
     * Kept as a string and not set by the constructor, so it is null until setEnable assigns it.
     */
    private String enable;

    /**
     * Arguments map in order to id, appName, appDesc, appPackageName, appShortUrl, appIconUrl and
     * appFeatureGarphic. All are strings, so a swapped pair still compiles.
     */
    public Otherapps(String id, String appName, String appDesc, String appPackageName, String appShortUrl, String appIconUrl, String appFeatureGarphic) {
        this.id = id;
        this.appName = appName;
        this.appDesc = appDesc;
        this.appPackageName = appPackageName;
        this.appShortUrl = appShortUrl;
        this.appIconUrl = appIconUrl;
        this.appFeatureGarphic = appFeatureGarphic;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppFeatureGarphic() {
        return appFeatureGarphic;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppShortUrl() {
        return appShortUrl;
    }

    /**
     * Returns null for any instance where setEnable was never called.
     */
    public String getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAppFeatureGarphic(String appFeatureGarphic) {
        this.appFeatureGarphic = appFeatureGarphic;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setAppShortUrl(String appShortUrl) {
        this.appShortUrl = appShortUrl;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setId(String id) {
        this.id = id;
    }
}
