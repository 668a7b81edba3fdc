/*
 * Bundles four lists, of Data, Otherapps, Transfer and Update records, into one object. No
 * constructor fills them, so each list is null until its setter is called.
 */
package com.mellania.moralshortstoriesinEnglish.model;

import java.util.List;

public class WebDataGetSet {
    List<Data> data;
    List<Otherapps> otherappsItem;
    List<Transfer> transfer;
    List<Update> update;

    public List<Data> getData() {
        return this.data;
    }

    public List<Otherapps> getOtherappsItem() {
        return this.otherappsItem;
    }

    public List<Transfer> getTransfer() {
        return this.transfer;
    }

    public List<Update> getUpdate() {
        return this.update;
    }

    /**
     * Stores the reference passed in, so later changes made through the caller's list show through
     * this getter.
     */
    public void setData(List<Data> list) {
        this.data = list;
    }

    public void setOtherappsItem(List<Otherapps> list) {
        this.otherappsItem = list;
    }

    public void setTransfer(List<Transfer> list) {
        this.transfer = list;
    }

    public void setUpdate(List<Update> list) {
        this.update = list;
    }
}
