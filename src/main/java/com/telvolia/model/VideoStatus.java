/*
 * Four String fields with plain getters and setters and no checks. Each is null until its setter
 * runs. The state is kept as text, so the values it may take are not fixed here.
 */
package com.telvolia.model;

/**
 * The platform's answer for one video: its id, title, review state and share link.
 */
public class VideoStatus extends Album {

    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String state;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
