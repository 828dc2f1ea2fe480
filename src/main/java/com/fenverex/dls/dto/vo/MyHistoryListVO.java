/*
 * Holds one response whose body is a list of loosely typed rows, each BodyBean carrying
 * descriptive text, counters, dates and media links side by side. The outer class inherits from
 * BaseVO and adds only the body list. BodyBean is a static nested class, so rows can be created
 * without an outer instance. Every accessor reads or writes its own field directly, with no
 * checks, conversion or copying. Nothing here keeps fields consistent with each other, so whatever
 * fills a row decides which fields are set.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Adds a single list-valued body to what BaseVO declares; a new instance starts with body null,
 * not an empty list.
 */
public class MyHistoryListVO extends BaseVO{

    /**
     * An unset body is null while an empty response would be a list of size 0, so callers
     * iterating it must check for null first.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        // Returns the stored list itself, so edits made through it change this object's body.
        return body;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes to that list show up here;
     * passing null clears the body.
     */
    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Static, so a row can be built with new MyHistoryListVO.BodyBean() alone. A given row may
     * leave most fields at their defaults: null for references, 0 for the int and long fields and
     * false for jumpWeb.
     */
    public static class BodyBean {

        /**
         * Date-like values here (applyDate, judgementDate, publishDate, publishTime) are plain
         * Strings with no parsing or format check; their form is whatever the producer sets.
         */
        private String applyDate;
        private String applyNo;
        private String author;
        private String avatar;
        /**
         * Typed as Object, as are isFocusWxPublic, isHot, params and sort, so any value fits;
         * readers must test the runtime type before casting, since a number and a string could
         * both be stored here.
         */
        private Object bigSpecialTypeName;
        /**
         * The int counters (businessType, commentCount, forwardCount, likeCount, readCount)
         * default to 0, so an unset value cannot be told apart from a real zero.
         */
        private int businessType;
        private String caseNumber;
        private String category;
        private String causeName;
        private String channel;
        private String cityName;
        private int commentCount;
        private String courtName;
        private String desc;
        private String docNo;
        private int forwardCount;
        /**
         * One of two list fields, with picture; both are null rather than empty until set.
         */
        private List<String> industryList;
        /**
         * A String despite its flag-like name, read through getIsBigPicture rather than an
         * is-prefixed boolean accessor, so compare it as text.
         */
        private String isBigPicture;
        private Object isFocusWxPublic;
        private Object isHot;
        private String judgementDate;
        /**
         * The only boolean field; its accessor is isJumpWeb, the JavaBeans form for primitive
         * booleans, and it reads false until set.
         */
        private boolean jumpWeb;
        private int likeCount;
        /**
         * Held as a long alongside the String publishDate and publishTime; no code here derives
         * one from the other, so they can disagree if set separately.
         */
        private long longPublishDate;
        /**
         * pNo and pOrganization start with one lowercase letter followed by an uppercase one,
         * which is why their accessors are spelled getpNo and setpNo rather than getPNo.
         */
        private String pNo;
        private String pOrganization;
        private Object params;
        /**
         * A list of strings kept separate from the single pictureUrl and posterUrl strings;
         * nothing links them.
         */
        private List<String> picture;
        private String pictureUrl;
        private String posterUrl;
        private String provinceName;
        private String publicityName;
        private String publicityType;
        private String publishDate;
        private String publishTime;
        private String publisherName;
        private String purchaser;
        private int readCount;
        private Object sort;
        private String sourceName;
        private String sourceUrl;
        private String summary;
        private String timelinessName;
        private String title;
        private String type;
        private String typeId;
        private String wxPublicId;

        /**
         * Each getter below returns its field as stored, so reference fields may be null and lists
         * are handed out without copying.
         */
        public String getApplyDate() {
            return applyDate;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public String getAuthor() {
            return author;
        }

        public String getAvatar() {
            return avatar;
        }

        public Object getBigSpecialTypeName() {
            return bigSpecialTypeName;
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getCaseNumber() {
            return caseNumber;
        }

        public String getCategory() {
            return category;
        }

        public String getCauseName() {
            return causeName;
        }

        public String getChannel() {
            return channel;
        }

        public String getCityName() {
            return cityName;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getCourtName() {
            return courtName;
        }

        public String getDesc() {
            return desc;
        }

        public String getDocNo() {
            return docNo;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        public List<String> getIndustryList() {
            return industryList;
        }

        public String getIsBigPicture() {
            return isBigPicture;
        }

        public Object getIsFocusWxPublic() {
            return isFocusWxPublic;
        }

        public Object getIsHot() {
            return isHot;
        }

        public String getJudgementDate() {
            return judgementDate;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public long getLongPublishDate() {
            return longPublishDate;
        }

        public Object getParams() {
            return params;
        }

        public List<String> getPicture() {
            return picture;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getPublicityName() {
            return publicityName;
        }

        public String getPublicityType() {
            return publicityType;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getPublisherName() {
            return publisherName;
        }

        public String getPurchaser() {
            return purchaser;
        }

        public int getReadCount() {
            return readCount;
        }

        public Object getSort() {
            return sort;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getSummary() {
            return summary;
        }

        public String getTimelinessName() {
            return timelinessName;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getWxPublicId() {
            return wxPublicId;
        }

        /**
         * Under JavaBeans naming, getpNo yields property pNo while getPNo would yield PNo, so
         * renaming this accessor changes the property name that name-based tools derive.
         */
        public String getpNo() {
            return pNo;
        }

        public String getpOrganization() {
            return pOrganization;
        }

        public boolean isJumpWeb() {
            return jumpWeb;
        }

        /**
         * Each setter below overwrites its field without validation; null, empty or out-of-range
         * values are stored as given.
         */
        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBigSpecialTypeName(Object bigSpecialTypeName) {
            this.bigSpecialTypeName = bigSpecialTypeName;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setCaseNumber(String caseNumber) {
            this.caseNumber = caseNumber;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCauseName(String causeName) {
            this.causeName = causeName;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setCourtName(String courtName) {
            this.courtName = courtName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDocNo(String docNo) {
            this.docNo = docNo;
        }

        public void setForwardCount(int forwardCount) {
            this.forwardCount = forwardCount;
        }

        public void setIndustryList(List<String> industryList) {
            this.industryList = industryList;
        }

        public void setIsBigPicture(String isBigPicture) {
            this.isBigPicture = isBigPicture;
        }

        public void setIsFocusWxPublic(Object isFocusWxPublic) {
            this.isFocusWxPublic = isFocusWxPublic;
        }

        public void setIsHot(Object isHot) {
            this.isHot = isHot;
        }

        public void setJudgementDate(String judgementDate) {
            this.judgementDate = judgementDate;
        }

        public void setJumpWeb(boolean jumpWeb) {
            this.jumpWeb = jumpWeb;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        /**
         * Does not touch publishDate or publishTime; callers that keep both forms must set each
         * one.
         */
        public void setLongPublishDate(long longPublishDate) {
            this.longPublishDate = longPublishDate;
        }

        public void setParams(Object params) {
            this.params = params;
        }

        public void setPicture(List<String> picture) {
            this.picture = picture;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setPublicityName(String publicityName) {
            this.publicityName = publicityName;
        }

        public void setPublicityType(String publicityType) {
            this.publicityType = publicityType;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setPublisherName(String publisherName) {
            this.publisherName = publisherName;
        }

        public void setPurchaser(String purchaser) {
            this.purchaser = purchaser;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTimelinessName(String timelinessName) {
            this.timelinessName = timelinessName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setWxPublicId(String wxPublicId) {
            this.wxPublicId = wxPublicId;
        }

        /**
         * Pairs with getpNo; the two must be renamed together to remain one property.
         */
        public void setpNo(String pNo) {
            this.pNo = pNo;
        }

        public void setpOrganization(String pOrganization) {
            this.pOrganization = pOrganization;
        }
    }
}
