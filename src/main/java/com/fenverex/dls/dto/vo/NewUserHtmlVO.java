package com.fenverex.dls.dto.vo;

/**
 * A message from the new-user page's script: the plan to buy and the action type.
 */
public class NewUserHtmlVO {

    private String planType;
    private String type;

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
