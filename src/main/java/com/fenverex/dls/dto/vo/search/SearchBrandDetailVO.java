/*
 * Carries one trademark's full record as a body of 38 flat fields. Every field but licenseInfo is
 * text, stored by its setter exactly as passed and returned by its getter unchanged, with no
 * parsing, trimming or fallback between fields. licenseInfo is a LicenseInfoBean reference kept
 * the same way. Any field not set reads null, so a detail view has to handle an absent value field
 * by field.
 */
package com.fenverex.dls.dto.vo.search;

import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.LicenseInfoBean;

/**
 * A trademark in detail.
 */
public class SearchBrandDetailVO extends BaseVO {

    /**
     * Null until setBody is called; every field read goes through body, so body needs a null check
     * first.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The trademark's registration, international, goods, registrant, co-owner and priority data (all text), and the reader's licence state.
     */
    public static class BodyBean {

        /**
         * Agency code is text, and its form is not checked here.
         */
        private String agencyCode;
        /**
         * Like every date field here, it is held as text, so computing ages or intervals needs the
         * caller to parse it first.
         */
        private String applicationDate;
        /**
         * Co-owner data comes as separate Chinese and English name and address fields; nothing
         * here fills an absent English value from the Chinese one, or the reverse.
         */
        private String coOwnerChineseAddress;
        private String coOwnerChineseName;
        private String coOwnerEnglishAddress;
        private String coOwnerEnglishName;
        /**
         * First announcement date and number are independent fields, so either can be set without
         * the other.
         */
        private String firstAnnouncementDate;
        private String firstAnnouncementNo;
        /**
         * The five inter fields are independent text values; any one may be null while the others
         * are set.
         */
        private String interApplicationLanguage;
        private String interApplicationType;
        private String interClassificationName;
        private String interNoticeDate;
        private String interRegisterDate;
        /**
         * A number kept as text, so leading zeros survive, and arithmetic on it needs parsing
         * first.
         */
        private String interRegisterNo;
        /**
         * The only field that is not text; it is replaced as a whole through setLicenseInfo, and
         * null here means no LicenseInfoBean was given.
         */
        private LicenseInfoBean licenseInfo;
        /**
         * The four priority fields are set one at a time, so a caller cannot assume priorityDate
         * is present just because priorityNo is.
         */
        private String priorityArea;
        private String priorityDate;
        private String priorityNo;
        private String priorityType;
        /**
         * Register announcement date and number form a pair like the first announcement pair, and
         * they are just as independent of each other.
         */
        private String registerAnnouncementDate;
        private String registerAnnouncementNo;
        /**
         * Registration number as text, separate from interRegisterNo; neither is derived from the
         * other here.
         */
        private String registerNo;
        /**
         * Registrant fields mirror the co-owner fields: four text values with no fallback between
         * languages.
         */
        private String registrantChineseAddress;
        private String registrantChineseName;
        private String registrantEnglishAddress;
        private String registrantEnglishName;
        /**
         * The four service fields are separate strings; a number such as "09" keeps its leading
         * zero because nothing here parses it to an int.
         */
        private String serviceCommodityChineseName;
        private String serviceCommodityNo;
        private String serviceProductStatus;
        private String serviceSimilitudeGroup;
        /**
         * The three special fields are kept as text, so an end date earlier than the start date is
         * accepted as it is.
         */
        private String specialEndDate;
        /**
         * A period held as text, not as a count of days or years; nothing here derives it from the
         * start and end dates or checks it against them.
         */
        private String specialLimitedPeriod;
        private String specialStartDate;
        /**
         * Free text, stored with no length check.
         */
        private String trademarkDesignDesc;
        private String trademarkName;
        /**
         * Picture location is text, and its form is not checked here.
         */
        private String trademarkPictureUrl;
        /**
         * Status and type name are free text, not an enum, so any value given is kept.
         */
        private String trademarkStatus;
        private String trademarkTypeName;

        public String getAgencyCode() {
            return agencyCode;
        }

        public void setAgencyCode(String agencyCode) {
            this.agencyCode = agencyCode;
        }

        public String getApplicationDate() {
            return applicationDate;
        }

        public void setApplicationDate(String applicationDate) {
            this.applicationDate = applicationDate;
        }

        public String getCoOwnerChineseAddress() {
            return coOwnerChineseAddress;
        }

        public void setCoOwnerChineseAddress(String coOwnerChineseAddress) {
            this.coOwnerChineseAddress = coOwnerChineseAddress;
        }

        public String getCoOwnerChineseName() {
            return coOwnerChineseName;
        }

        public void setCoOwnerChineseName(String coOwnerChineseName) {
            this.coOwnerChineseName = coOwnerChineseName;
        }

        public String getCoOwnerEnglishAddress() {
            return coOwnerEnglishAddress;
        }

        public void setCoOwnerEnglishAddress(String coOwnerEnglishAddress) {
            this.coOwnerEnglishAddress = coOwnerEnglishAddress;
        }

        public String getCoOwnerEnglishName() {
            return coOwnerEnglishName;
        }

        public void setCoOwnerEnglishName(String coOwnerEnglishName) {
            this.coOwnerEnglishName = coOwnerEnglishName;
        }

        public String getFirstAnnouncementDate() {
            return firstAnnouncementDate;
        }

        public void setFirstAnnouncementDate(String firstAnnouncementDate) {
            this.firstAnnouncementDate = firstAnnouncementDate;
        }

        public String getFirstAnnouncementNo() {
            return firstAnnouncementNo;
        }

        public void setFirstAnnouncementNo(String firstAnnouncementNo) {
            this.firstAnnouncementNo = firstAnnouncementNo;
        }

        public String getInterApplicationLanguage() {
            return interApplicationLanguage;
        }

        public void setInterApplicationLanguage(String interApplicationLanguage) {
            this.interApplicationLanguage = interApplicationLanguage;
        }

        public String getInterApplicationType() {
            return interApplicationType;
        }

        public void setInterApplicationType(String interApplicationType) {
            this.interApplicationType = interApplicationType;
        }

        public String getInterClassificationName() {
            return interClassificationName;
        }

        public void setInterClassificationName(String interClassificationName) {
            this.interClassificationName = interClassificationName;
        }

        public String getInterNoticeDate() {
            return interNoticeDate;
        }

        public void setInterNoticeDate(String interNoticeDate) {
            this.interNoticeDate = interNoticeDate;
        }

        public String getInterRegisterDate() {
            return interRegisterDate;
        }

        public void setInterRegisterDate(String interRegisterDate) {
            this.interRegisterDate = interRegisterDate;
        }

        public String getInterRegisterNo() {
            return interRegisterNo;
        }

        public void setInterRegisterNo(String interRegisterNo) {
            this.interRegisterNo = interRegisterNo;
        }

        /**
         * Returns the same LicenseInfoBean instance that was set, so changes made through it show
         * up in this record.
         */
        public LicenseInfoBean getLicenseInfo() {
            return licenseInfo;
        }

        public void setLicenseInfo(LicenseInfoBean licenseInfo) {
            this.licenseInfo = licenseInfo;
        }

        public String getPriorityArea() {
            return priorityArea;
        }

        public void setPriorityArea(String priorityArea) {
            this.priorityArea = priorityArea;
        }

        public String getPriorityDate() {
            return priorityDate;
        }

        public void setPriorityDate(String priorityDate) {
            this.priorityDate = priorityDate;
        }

        public String getPriorityNo() {
            return priorityNo;
        }

        public void setPriorityNo(String priorityNo) {
            this.priorityNo = priorityNo;
        }

        public String getPriorityType() {
            return priorityType;
        }

        public void setPriorityType(String priorityType) {
            this.priorityType = priorityType;
        }

        public String getRegisterAnnouncementDate() {
            return registerAnnouncementDate;
        }

        public void setRegisterAnnouncementDate(String registerAnnouncementDate) {
            this.registerAnnouncementDate = registerAnnouncementDate;
        }

        public String getRegisterAnnouncementNo() {
            return registerAnnouncementNo;
        }

        public void setRegisterAnnouncementNo(String registerAnnouncementNo) {
            this.registerAnnouncementNo = registerAnnouncementNo;
        }

        public String getRegisterNo() {
            return registerNo;
        }

        public void setRegisterNo(String registerNo) {
            this.registerNo = registerNo;
        }

        public String getRegistrantChineseAddress() {
            return registrantChineseAddress;
        }

        public void setRegistrantChineseAddress(String registrantChineseAddress) {
            this.registrantChineseAddress = registrantChineseAddress;
        }

        public String getRegistrantChineseName() {
            return registrantChineseName;
        }

        public void setRegistrantChineseName(String registrantChineseName) {
            this.registrantChineseName = registrantChineseName;
        }

        public String getRegistrantEnglishAddress() {
            return registrantEnglishAddress;
        }

        public void setRegistrantEnglishAddress(String registrantEnglishAddress) {
            this.registrantEnglishAddress = registrantEnglishAddress;
        }

        public String getRegistrantEnglishName() {
            return registrantEnglishName;
        }

        public void setRegistrantEnglishName(String registrantEnglishName) {
            this.registrantEnglishName = registrantEnglishName;
        }

        public String getServiceCommodityChineseName() {
            return serviceCommodityChineseName;
        }

        public void setServiceCommodityChineseName(String serviceCommodityChineseName) {
            this.serviceCommodityChineseName = serviceCommodityChineseName;
        }

        public String getServiceCommodityNo() {
            return serviceCommodityNo;
        }

        public void setServiceCommodityNo(String serviceCommodityNo) {
            this.serviceCommodityNo = serviceCommodityNo;
        }

        public String getServiceProductStatus() {
            return serviceProductStatus;
        }

        public void setServiceProductStatus(String serviceProductStatus) {
            this.serviceProductStatus = serviceProductStatus;
        }

        public String getServiceSimilitudeGroup() {
            return serviceSimilitudeGroup;
        }

        public void setServiceSimilitudeGroup(String serviceSimilitudeGroup) {
            this.serviceSimilitudeGroup = serviceSimilitudeGroup;
        }

        public String getSpecialEndDate() {
            return specialEndDate;
        }

        public void setSpecialEndDate(String specialEndDate) {
            this.specialEndDate = specialEndDate;
        }

        public String getSpecialLimitedPeriod() {
            return specialLimitedPeriod;
        }

        public void setSpecialLimitedPeriod(String specialLimitedPeriod) {
            this.specialLimitedPeriod = specialLimitedPeriod;
        }

        public String getSpecialStartDate() {
            return specialStartDate;
        }

        public void setSpecialStartDate(String specialStartDate) {
            this.specialStartDate = specialStartDate;
        }

        public String getTrademarkDesignDesc() {
            return trademarkDesignDesc;
        }

        public void setTrademarkDesignDesc(String trademarkDesignDesc) {
            this.trademarkDesignDesc = trademarkDesignDesc;
        }

        public String getTrademarkName() {
            return trademarkName;
        }

        public void setTrademarkName(String trademarkName) {
            this.trademarkName = trademarkName;
        }

        /**
         * Returns null when no picture was set, so a caller must check for null before using the
         * value.
         */
        public String getTrademarkPictureUrl() {
            return trademarkPictureUrl;
        }

        public void setTrademarkPictureUrl(String trademarkPictureUrl) {
            this.trademarkPictureUrl = trademarkPictureUrl;
        }

        public String getTrademarkStatus() {
            return trademarkStatus;
        }

        public void setTrademarkStatus(String trademarkStatus) {
            this.trademarkStatus = trademarkStatus;
        }

        public String getTrademarkTypeName() {
            return trademarkTypeName;
        }

        public void setTrademarkTypeName(String trademarkTypeName) {
            this.trademarkTypeName = trademarkTypeName;
        }
    }
}
