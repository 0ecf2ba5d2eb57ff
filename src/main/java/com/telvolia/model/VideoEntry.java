/*
 * Strings start null and the four ints at 0 until set, and nothing converts or checks them. Every
 * field is serialized, including the display size and the player's state and position, so an entry
 * passed as an extra carries its last playback position with it.
 */
package com.telvolia.model;

/**
 * One saved video or GIF: its file, title, the platform's id, review state and share link, and
 * while it is shown, its size and the player's state and position.
 */
public class VideoEntry extends Album {

    /**
     * Stays 1L so earlier serialized entries keep loading after compatible changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Two separate ids are kept, id and videoId; setting one leaves the other as it was.
     */
    private String id;
    private String videoPath;
    private String videoName;
    private String videoId;
    /**
     * Review state is free text; this class sets no list of allowed values.
     */
    private String videoState;
    private String shareLink;
    private int width;
    private int height;
    private int playbackState;
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoState() {
        return videoState;
    }

    public void setVideoState(String videoState) {
        this.videoState = videoState;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
