/*
 * Response wrapper whose body is one BodyBean describing an article, alongside what BaseVO
 * carries. BodyBean is a plain bean whose accessors read and write its fields directly. It mixes
 * primitive and boxed types: publishDate, publishDetailDate and collect are boxed and stay null
 * when unset, while isFocusWxPublic is a primitive that reads false when unset.
 */
package com.fenverex.dls.dto.delv;

import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.LicenseInfoBean;

/**
 * Detail of a news article or viewpoint in the subscriptions.
 */
public class LawnewsDetailVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The article: title, source, dates (millis), text, share links, and the reader's collect / follow state.
     */
    public static class BodyBean {

        private String title;
        private String sourceName;
        private String content;
        /**
         * A boxed Long, so null means no date. Unboxing it for arithmetic or comparison throws
         * NullPointerException, so callers must check for null first.
         */
        private Long publishDate;
        /**
         * A second millis timestamp kept apart from publishDate; nothing here relates the two.
         */
        private Long publishDetailDate;
        private String pictureUrl;
        private String forwardUrl;
        private String forwardPictureUrl;
        private String wxPublicid;
        private String wxPublicName;
        /**
         * A primitive boolean whose accessors are getIsFocusWxPublic and setIsFocusWxPublic. Gson
         * maps by field name, so it matches the JSON key isFocusWxPublic.
         */
        private boolean isFocusWxPublic;
        /**
         * A boxed Boolean with three states: true, false and null. Using a null value directly in
         * an if test unboxes it and throws.
         */
        private Boolean collect;
        /**
         * A nested LicenseInfoBean, null until set.
         */
        private LicenseInfoBean licenseInfo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Long getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(Long publishDate) {
            this.publishDate = publishDate;
        }

        public Long getPublishDetailDate() {
            return publishDetailDate;
        }

        public void setPublishDetailDate(Long publishDetailDate) {
            this.publishDetailDate = publishDetailDate;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }

        public String getForwardPictureUrl() {
            return forwardPictureUrl;
        }

        public void setForwardPictureUrl(String forwardPictureUrl) {
            this.forwardPictureUrl = forwardPictureUrl;
        }

        public String getWxPublicid() {
            return wxPublicid;
        }

        public void setWxPublicid(String wxPublicid) {
            this.wxPublicid = wxPublicid;
        }

        public String getWxPublicName() {
            return wxPublicName;
        }

        public void setWxPublicName(String wxPublicName) {
            this.wxPublicName = wxPublicName;
        }

        public boolean getIsFocusWxPublic() {
            return isFocusWxPublic;
        }

        public void setIsFocusWxPublic(boolean isFocusWxPublic) {
            this.isFocusWxPublic = isFocusWxPublic;
        }

        public Boolean getCollect() {
            return collect;
        }

        public void setCollect(Boolean collect) {
            this.collect = collect;
        }

        public LicenseInfoBean getLicenseInfo() {
            return licenseInfo;
        }

        public void setLicenseInfo(LicenseInfoBean licenseInfo) {
            this.licenseInfo = licenseInfo;
        }
    }
}
