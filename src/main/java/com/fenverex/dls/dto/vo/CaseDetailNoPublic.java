/*
 * Holds one string, noPublicName, behind a plain getter and setter, with no BaseVO parent.
 */
package com.fenverex.dls.dto.vo;

public class CaseDetailNoPublic {

    private String noPublicName;

    public String getNoPublicName() {
        return noPublicName;
    }

    public void setNoPublicName(String noPublicName) {
        this.noPublicName = noPublicName;
    }
}
