/*
 * Pairs a category name with an optional string id. Both are mutable through setters.
 */
package com.mellania.moralshortstoriesinEnglish.model;

public class Moral_category {
    private String cate_name;
    private String id;

    public Moral_category(String id, String cate_name) {
        this.id = id;
        this.cate_name = cate_name;
    }

    /**
     * Leaves id null; getId returns null until setId is called.
     */
    public Moral_category(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCate_name() {
        return this.cate_name;
    }

    public String getId() {
        return this.id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
