/*
 * Three String fields, each with a getter and setter that store and return the value as given.
 * None is checked, so any may be null or empty, and all three are serialized with the item.
 */
package com.telvolia.model.zimu;

import com.telvolia.model.Album;

/**
 * One subtitle entry: its title, subtitle and detail line.
 */
public class ZimuItem extends Album {

    private static final long serialVersionUID = 1L;
    private String title;
    private String subtitle;
    private String detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
