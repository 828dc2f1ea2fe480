/*
 * Groups device and request details, such as ids, channel, client type, IP and user agent, in one
 * plain holder. It does not extend BaseVO, and every field is a String read and written through a
 * matching getter and setter with no checks or normalising.
 */
package com.fenverex.dls.dto.vo;

/**
 * 手机一些信息
 */
public class PhoneInfoVO {

    /**
     * 接入方appid
     */
    private String accessAppid;
    /**
     * 安卓设备id
     */
    private String androidId;
    /**
     * 广告标识
     */
    private String caid;
    /**
     * 渠道来源
     */
    private String channel;
    /**
     * 用户端类型
     */
    private String clientType;
    /**
     * 用户的IP
     */
    private String ip;
    /**
     * Like every field here, it starts null and is returned exactly as it was stored.
     */
    private String muid;
    /**
     * 安卓补充id
     */
    private String oaid;
    /**
     * 用户的浏览器标识
     */
    private String userAgent;

    public String getAccessAppid() {
        return accessAppid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getCaid() {
        return caid;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientType() {
        return clientType;
    }

    public String getIp() {
        return ip;
    }

    public String getMuid() {
        return muid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Setters accept null, which simply clears the field.
     */
    public void setAccessAppid(String accessAppid) {
        this.accessAppid = accessAppid;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setCaid(String caid) {
        this.caid = caid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * Stored as text with no address validation, so any form, including an empty string, is kept
     * as given.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
