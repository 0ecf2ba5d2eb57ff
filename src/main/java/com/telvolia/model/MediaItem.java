/*
 * Plain data holder, built on Album, for one edited album: its id, name, template, cover, music
 * and photo lists, background music, filter, two text sizes, cm/zm colours, a zm photo and two
 * indexes. The accessors only read and write fields, with no checks or conversions. AlbumKeys
 * supplies the string keys for these values, for code that stores them by name. toString builds a
 * debug line from the identity fields and both lists.
 */
package com.telvolia.model;

import java.util.List;

public class MediaItem extends Album {

    private String albumId;
    private String albumName;
    private int templateId;
    private String albumCoverPath;
    /**
     * The list setters store the passed list itself and the getters return it, so later edits to
     * that list show up here. Null is allowed, and toString skips a null list.
     */
    private List<String> albumMusic;
    private List<String> albumPhotos;
    private String bgMusic;
    private String bgMusicName;//音乐的名字
    private String bgMusicEndTime;
    private String bgMusicEnd;
    private String curveFilter;// 滤镜名称
    private int textOneSize; // 文字1的大小
    private int textTwoSize;
    private String cmColor;
    private String zmColor;
    private String zmPhoto;
    /**
     * cmPhotoIndex and bgFileIndex take any int with no range check, and read 0 until set.
     */
    private int cmPhotoIndex;
    private int bgFileIndex;

    public String getZmPhoto() {
        return zmPhoto;
    }

    public void setZmPhoto(String zmPhoto) {
        this.zmPhoto = zmPhoto;
    }

    public String getBgMusicEnd() {
        return bgMusicEnd;
    }

    public String getCmColor() {
        return cmColor;
    }

    public void setCmColor(String cmColor) {
        this.cmColor = cmColor;
    }

    public String getZmColor() {
        return zmColor;
    }

    public void setZmColor(String zmColor) {
        this.zmColor = zmColor;
    }


    public void setBgMusicEnd(String bgMusicEnd) {
        this.bgMusicEnd = bgMusicEnd;
    }

    public String getCurveFilter() {
        return curveFilter;
    }

    public void setCurveFilter(String curveFilter) {
        this.curveFilter = curveFilter;
    }

    public String getBgMusicEndTime() {
        return bgMusicEndTime;
    }

    public void setBgMusicEndTime(String bgMusicEndTime) {
        this.bgMusicEndTime = bgMusicEndTime;
    }

    public String getBgMusic() {
        return bgMusic;
    }

    public void setBgMusic(String bgMusic) {
        this.bgMusic = bgMusic;
    }

    public String getBgMusicName() {
        return bgMusicName;
    }

    public void setBgMusicName(String bgMusicName) {
        this.bgMusicName = bgMusicName;
    }

    public int getCmPhotoIndex() {
        return cmPhotoIndex;
    }

    public void setCmPhotoIndex(int index) {
        this.cmPhotoIndex = index;
    }

    public int getBgFileIndex() {
        return bgFileIndex;
    }

    public void setBgFileIndex(int index) {
        this.bgFileIndex = index;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getAlbumCoverPath() {
        return albumCoverPath;
    }

    public void setAlbumCoverPath(String albumCoverPath) {
        this.albumCoverPath = albumCoverPath;
    }

    public List<String> getAlbumMusic() {
        return albumMusic;
    }

    public void setAlbumMusic(List<String> albumMusic) {
        this.albumMusic = albumMusic;
    }

    public List<String> getAlbumPhotos() {
        return albumPhotos;
    }

    public void setAlbumPhotos(List<String> albumPhotos) {
        this.albumPhotos = albumPhotos;
    }

    /**
     * Keys are compile-time constants, so they can be read as MediaItem.AlbumKeys.X without an
     * outer instance. Key text does not always equal the field name: ALBUM_MUSIC is "albumMuisic"
     * and ALBUM_PHOTOS is "albumPhoto", so use the constant rather than retyping the name.
     */
    public class AlbumKeys {

        public static final String ALBUM_ID = "albumId";
        public static final String ALBUM_NAME = "albumName";

        public static final String TEMPLATE_ID = "templateId";
        public static final String ALBUM_COVER_PATH = "albumCoverPath";
        public static final String ALBUM_MUSIC = "albumMuisic";
        public static final String ALBUM_PHOTOS = "albumPhoto";
        public static final String BG_MUSIC = "bgMuisic";
        public static final String BG_MUSIC_NAME = "bgMuisicName";
        public static final String BG_MUSIC_END_TIME= "bgMusicEndTime";
        /**
         * BG_MUSIC_END and BG_MUSIC_END_TIME are different strings, so the two end values sit
         * under separate keys.
         */
        public static final String BG_MUSIC_END= "StringbgMusicEndTime";
        public static final String CURVE_FILTER = "curveFilter";
 
        public static final String TEXT_ONE = "textOne";
        public static final String TEXT_TWO = "textTwo";

        public static final String CM_COLOR = "cmColor";
        public static final String ZM_COLOR = "zmColor";
        public static final String ZM_PHOTO = "zmPhoto";
        public static final String CM_PHOTO = "cmPhoto";

        public static final String BG_FILE = "bgFile";
    }



    @Override
    public String toString() {
        // Only templateId, albumName, albumId, albumCoverPath and the two lists appear, and the
        // label is fixed text, not the runtime class name. Music, filter, colour, size and index
        // fields are left out.
        String item = "EditPhotoAlbumInfoModel: templateId: " + templateId + " albumName: " + albumName
                + " albumId: " + albumId + " albumCoverPath " + albumCoverPath + " albumMuisic ";
        int i = 0;
        // Entries are joined with no separator. For example, albumMusic ["a", "b"] gives
        // "albumMuisic ab albumPhoto ", and a null or empty list adds nothing.
        while (albumMusic != null && i < albumMusic.size()) {
            item += albumMusic.get(i);
            i++;
        }
        item += " albumPhoto ";
        i = 0;
        while (albumPhotos != null && i < albumPhotos.size()) {
            item += albumPhotos.get(i);
            i++;
        }
        return item;
    }

    public int getTextOneSize() {
        return textOneSize;
    }

    public void setTextOneSize(int textOneSize) {
        this.textOneSize = textOneSize;
    }

    public int getTextTwoSize() {
        return textTwoSize;
    }

    public void setTextTwoSize(int textTwoSize) {
        this.textTwoSize = textTwoSize;
    }
}
