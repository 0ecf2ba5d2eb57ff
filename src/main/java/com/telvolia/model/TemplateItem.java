/*
 * A bean with one getter and setter per field and no checks; int fields start at 0 and the rest at
 * null. So a new item has state 0, and so is locked, until setState(1), and its templateId is 0
 * until set. The three lists are stored and returned as given, not copied, so changing a list
 * after setting it changes the item too.
 */
package com.telvolia.model;

import java.util.List;

/**
 * One album template: its id, name, type, photo limit, price, bundled picture, music and files,
 * and whether it is unlocked (state 1) or locked (state 0).
 */
public class TemplateItem extends Album {

    /**
     * A fixed serial version lets older serialized items still load after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    private int templateId;
    private String templateName;
    private String templateResPath;
    private String templateCoverUrl;
    private int templateType;
    /**
     * Serialization writes these lists too, so the list objects must themselves be serializable,
     * as ArrayList is, or passing the item as an extra fails.
     */
    private List<String> templateVideo;
    private List<String> templateMusic;
    private List<String> templatePhotoFrame;
    /**
     * A single value, unlike the templateMusic list; DefaultMusicClickListener plays it once the
     * album's own music is cleared.
     */
    private String templateMusicBg;
    private int templatePhotoMaxCount;
    private int templateTime;
    /**
     * An int here, while GeneralTemplate keeps the same flag as text.
     */
    private int templateIsLocal;
    private String templateContext;
    private String templateVideoUrl;
    private int resImageId;
    private int templatePrice;
    /**
     * setState accepts any int; only 0 and 1 have a meaning given for this class.
     */
    private int state;

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateResPath() {
        return templateResPath;
    }

    public void setTemplateResPath(String templateResPath) {
        this.templateResPath = templateResPath;
    }

    public String getTemplateCoverUrl() {
        return templateCoverUrl;
    }

    public void setTemplateCoverUrl(String templateCoverUrl) {
        this.templateCoverUrl = templateCoverUrl;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public List<String> getTemplateVideo() {
        return templateVideo;
    }

    public void setTemplateVideo(List<String> templateVideo) {
        this.templateVideo = templateVideo;
    }

    public List<String> getTemplateMusic() {
        return templateMusic;
    }

    public void setTemplateMusic(List<String> templateMusic) {
        this.templateMusic = templateMusic;
    }

    public List<String> getTemplatePhotoFrame() {
        return templatePhotoFrame;
    }

    public void setTemplatePhotoFrame(List<String> templatePhotoFrame) {
        this.templatePhotoFrame = templatePhotoFrame;
    }

    public String getTemplateMusicBg() {
        return templateMusicBg;
    }

    public void setTemplateMusicBg(String templateMusicBg) {
        this.templateMusicBg = templateMusicBg;
    }

    public int getTemplatePhotoMaxCount() {
        return templatePhotoMaxCount;
    }

    public void setTemplatePhotoMaxCount(int templatePhotoMaxCount) {
        this.templatePhotoMaxCount = templatePhotoMaxCount;
    }

    public int getTemplateTime() {
        return templateTime;
    }

    public void setTemplateTime(int templateTime) {
        this.templateTime = templateTime;
    }

    public int getTemplateIsLocal() {
        return templateIsLocal;
    }

    public void setTemplateIsLocal(int templateIsLocal) {
        this.templateIsLocal = templateIsLocal;
    }

    public String getTemplateContext() {
        return templateContext;
    }

    public void setTemplateContext(String templateContext) {
        this.templateContext = templateContext;
    }

    public String getTemplateVideoUrl() {
        return templateVideoUrl;
    }

    public void setTemplateVideoUrl(String templateVideoUrl) {
        this.templateVideoUrl = templateVideoUrl;
    }

    public int getResImageId() {
        return resImageId;
    }

    public void setResImageId(int resImageId) {
        this.resImageId = resImageId;
    }

    public int getTemplatePrice() {
        return templatePrice;
    }

    public void setTemplatePrice(int templatePrice) {
        this.templatePrice = templatePrice;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
