/*
 * Holds license display data: an authorization description, a disable-buy text, an image and an
 * expiry flag.
 */
package com.fenverex.dls.dto.vo;

public class LicenseInfoBean {
    private String authorizationDescription;
    private String disableBuyText;
    /**
     * Public, unlike the other fields, so code can read or write it directly as well as through
     * isExpire and setExpire; it defaults to false.
     */
    public boolean expire;
    private String image;


    public String getAuthorizationDescription() {
        return this.authorizationDescription;
    }

    public String getDisableBuyText() {
        return this.disableBuyText;
    }

    public String getImage() {
        return this.image;
    }

    public boolean isExpire() {
        return this.expire;
    }

    public void setAuthorizationDescription(String authorizationDescription) {
        this.authorizationDescription=authorizationDescription;
    }

    public void setDisableBuyText(String disableBuyText) {
        this.disableBuyText=disableBuyText;
    }

    public void setExpire(boolean expire) {
        this.expire= expire;
    }

    public void setImage(String image) {
        this.image= image;
    }
}
