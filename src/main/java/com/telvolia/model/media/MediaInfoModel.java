/*
 * Data holder, built on Album, for one media file: its path, width, height and duration, each set
 * and read directly with no validation or unit conversion.
 */
package com.telvolia.model.media;

import com.telvolia.model.Album;

public class MediaInfoModel extends Album{

    private static final long serialVersionUID = 1L;
    private int mediaWidth;
    private int mediaHeight;
    private String mediaPath;
    /**
     * Duration is a plain int that reads 0 until set, and no unit is enforced here.
     */
    private int mediaDuration;

    public int getMediaDuration() {
        return this.mediaDuration;
    }

    public void setMediaDuration(int mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getMediaPath() {
        return this.mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public int getMediaWidth() {
        return this.mediaWidth;
    }

    public void setMediaWidth(int mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public int getMediaHeight() {
        return this.mediaHeight;
    }

    public void setMediaHeight(int mediaHeight) {
        this.mediaHeight = mediaHeight;
    }
}
