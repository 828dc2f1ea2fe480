/*
 * Holds a list of collected items. Each item is a BodyBean that merges fields for several kinds of
 * content into one flat record: titles, summaries and sources, case and court details, application
 * numbers, publishing details, counts, pictures and links. An item fills only the fields for its
 * own kind, and the rest stay null, 0 or false. Besides the received data, each item carries an
 * isSelect flag that a caller sets and reads through setSelect and isSelect. Getters return the
 * stored objects themselves, so lists handed out can be changed in place.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class MyCollectDetailListVO extends BaseVO {

    /**
     * Null until set; an empty list and a null list are both possible, and nothing here tells them
     * apart.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Static nested, so items can be built without an outer MyCollectDetailListVO; no field is
     * checked or derived from another.
     */
    public static class BodyBean {

        private String applyDate;
        private String applyNo;
        private String author;
        private String avatar;
        /**
         * Typed as Object, like isFocusWxPublic, isHot, params and sort, so any value the sender
         * gives fits here. Callers must check its runtime type before casting, or a
         * ClassCastException follows.
         */
        private Object bigSpecialTypeName;
        /**
         * Boxed Integer, so an absent value reads as null; unboxing it into an int without a null
         * check throws NullPointerException.
         */
        private Integer businessType;
        private String caseNumber;
        /**
         * category, channel, type and typeId are all free strings; nothing here limits them to a
         * fixed set of values.
         */
        private String category;
        private String causeName;
        private String channel;
        private String cityName;
        /**
         * Primitive int, as are forwardCount, likeCount and readCount, so a missing count reads as
         * 0 and cannot be told apart from a real zero.
         */
        private int commentCount;
        private String courtName;
        private String desc;
        private String docNo;
        private int forwardCount;
        /**
         * getIndustryList and getPicture hand out the stored lists themselves, so edits made by a
         * caller show up in this item.
         */
        private List<String> industryList;
        /**
         * A String, not a boolean, despite the is prefix. Its values pass through unchanged, and
         * its accessor pair is getIsBigPicture and setIsBigPicture.
         */
        private String isBigPicture;
        private Object isFocusWxPublic;
        private Object isHot;
        /**
         * Dates here, like applyDate, publishDate and publishTime, are plain strings stored as
         * given, so no format is enforced. Comparing them as strings orders them correctly only
         * when all share one fixed-width layout.
         */
        private String judgementDate;
        private String jumpWeb;
        private int likeCount;
        private Object params;
        /**
         * picture holds a list of strings, while pictureUrl and posterUrl hold single strings; the
         * class keeps them apart and never fills one from another.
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
         * pNo and pOrganization start with one lower-case letter and then an upper-case one. Their
         * accessors are therefore getpNo, setpNo, getpOrganization and setpOrganization, with the
         * letter after get or set kept lower-case.
         */
        private String pNo;
        private String pOrganization;
        /**
         * Not copied from any other field; only setSelect and isSelect touch it, and it starts as
         * false.
         */
        private boolean isSelect;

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

        public Integer getBusinessType() {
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

        /**
         * Returns Object, so a caller that treats it as a flag must first check whether it holds a
         * Boolean, a String or something else.
         */
        public Object getIsHot() {
            return isHot;
        }

        public String getJudgementDate() {
            return judgementDate;
        }

        public String getJumpWeb() {
            return jumpWeb;
        }

        public int getLikeCount() {
            return likeCount;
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

        public String getpNo() {
            return pNo;
        }

        public String getpOrganization() {
            return pOrganization;
        }

        /**
         * Paired with setSelect, this forms a bean property named select rather than isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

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

        public void setBusinessType(Integer businessType) {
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

        public void setJumpWeb(String jumpWeb) {
            this.jumpWeb = jumpWeb;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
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

        /**
         * Assigns the field without this., because the parameter is named select, not isSelect, so
         * the two names do not clash.
         */
        public void setSelect(boolean select) {
            isSelect = select;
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
         * Keeps the lower-case p after set to match getpNo, so bean tools pair the two as the
         * property pNo.
         */
        public void setpNo(String pNo) {
            this.pNo = pNo;
        }

        public void setpOrganization(String pOrganization) {
            this.pOrganization = pOrganization;
        }

    }

}
