/*
 * Flat holder for four values with plain accessors and no BaseVO envelope.
 */
package com.fenverex.dls.dto.vo;

public class UserVipDialogVO {
    private String expireDate;
    /**
     * Accessors isPopup()/setPopup give the bean property the same name as the field, popup.
     */
    private boolean popup;
    private String tenantType;
    /**
     * An int code with no constants here, separate from the string tenantType; 0 when unset.
     */
    private int type;

    public String getExpireDate() {
        return expireDate;
    }

    public String getTenantType() {
        return tenantType;
    }

    public int getType() {
        return type;
    }

    public boolean isPopup() {
        return popup;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setPopup(boolean popup) {
        this.popup = popup;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
