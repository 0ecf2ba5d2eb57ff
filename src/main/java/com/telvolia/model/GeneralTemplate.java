/*
 * A bean of seven String fields with plain accessors. No setter checks or converts its value, so
 * each field is null until set. The id, time and local flag are text here, where TemplateItem
 * keeps them as ints, so moving values between the two needs parsing or formatting.
 */
package com.telvolia.model;

/**
 * A template as a general list entry; every value is kept as text.
 */
public class GeneralTemplate extends Album {

    /**
     * Kept at 1L so serialized copies still read back after compatible field changes; changing it
     * makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String templateId;
    private String templateName;
    private String templateResPath;
    private String templateCoverUrl;
    private String templateTime;
    private String templateContext;
    private String templateIsLocal;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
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

    public String getTemplateTime() {
        return templateTime;
    }

    public void setTemplateTime(String templateTime) {
        this.templateTime = templateTime;
    }

    public String getTemplateContext() {
        return templateContext;
    }

    public void setTemplateContext(String templateContext) {
        this.templateContext = templateContext;
    }

    public String getTemplateIsLocal() {
        return templateIsLocal;
    }

    public void setTemplateIsLocal(String templateIsLocal) {
        this.templateIsLocal = templateIsLocal;
    }
}
