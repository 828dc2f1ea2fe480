/*
 * Flat payload of twelve string fields with plain accessors; unlike most classes here it does not
 * extend BaseVO and has no body wrapper. Every setter stores its argument as given, so an unset
 * field stays null and nothing is trimmed, validated or converted.
 */
package com.fenverex.dls.dto.vo;

/**
 * Description: 上传各种图片时所放的vo
 */
public class UploadCardImgVo {

    private String nickName;
    private String workUnit;
    /**
     * A date held as text in whatever format the caller supplies; nothing here parses it.
     */
    private String practiceDate;
    private String email;
    /**
     * inImgUrl and outImgUrl are two separate strings; nothing here links them or checks that
     * either is a well-formed URL.
     */
    private String inImgUrl;
    /**
     * goodDomains and practiceAreas are single strings, not lists, so any multi-value content has
     * to be packed into one string by the writer and split by the reader.
     */
    private String goodDomains;
    private String landline;
    private String address;
    /**
     * Stored exactly as passed; this class neither encrypts nor decrypts the value.
     */
    private String encryptMobile;
    private String personalDesc;
    private String outImgUrl;
    private String practiceAreas;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getPracticeDate() {
        return practiceDate;
    }

    public void setPracticeDate(String practiceDate) {
        this.practiceDate = practiceDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInImgUrl() {
        return inImgUrl;
    }

    public void setInImgUrl(String inImgUrl) {
        this.inImgUrl = inImgUrl;
    }

    public String getGoodDomains() {
        return goodDomains;
    }

    public void setGoodDomains(String goodDomains) {
        this.goodDomains = goodDomains;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEncryptMobile() {
        return encryptMobile;
    }

    public void setEncryptMobile(String encryptMobile) {
        this.encryptMobile = encryptMobile;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public String getOutImgUrl() {
        return outImgUrl;
    }

    public void setOutImgUrl(String outImgUrl) {
        this.outImgUrl = outImgUrl;
    }

    public String getPracticeAreas() {
        return practiceAreas;
    }

    public void setPracticeAreas(String practiceAreas) {
        this.practiceAreas = practiceAreas;
    }
}
