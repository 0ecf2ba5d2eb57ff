/*
 * Holds only the path, null until setPath; nothing here checks that the file exists.
 */
package com.telvolia.model;

/**
 * One picture on the device, by its file path.
 */
public class PhotoItem extends Album {

    private static final long serialVersionUID = 1L;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
