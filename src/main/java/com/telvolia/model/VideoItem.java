/*
 * Data holder, built on Album, for one picture entry: name, context text, URL, id and pixel size,
 * with PictureKeys naming the string keys for each. Accessors only read and write the fields.
 */
package com.telvolia.model;

public class VideoItem extends Album {

    /**
     * Pins the serialization version at 1.
     */
    private static final long serialVersionUID = 1L;
    private String pictureName;
    private String pictureContext;
    private String pictureUrl;
    private String pictureId;
    /**
     * Width and height take any int unchecked and read 0 until set.
     */
    private int pictureWidth;
    private int pictureHeight;
   
    public int getPictureWidth() {
        return pictureWidth;
    }

    public void setPictureWidth(int pictureWidth) {
        this.pictureWidth = pictureWidth;
    }

    public int getPictureHeight() {
        return pictureHeight;
    }

    public void setPictureHeight(int pictureHeight) {
        this.pictureHeight = pictureHeight;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getPictureContext() {
        return pictureContext;
    }

    public void setPictureContext(String pictureContext) {
        this.pictureContext = pictureContext;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * WIDTH and HEIGHT are "width" and "height", not the field names pictureWidth and
     * pictureHeight, so look values up through these constants.
     */
    public class PictureKeys {
        public static final String PICTURE_ID = "pictureId";
        public static final String PICTURE_NAME = "pictureName";
        public static final String PICTURE_CONTEXT = "pictureContext";
        public static final String PICTURE_URL = "pictureUrl";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
    }

}
