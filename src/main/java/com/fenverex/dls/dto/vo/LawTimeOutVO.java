/*
 * Holds three strings, a law id, a law name and a basis name, behind plain accessors. Because it
 * implements Serializable and every field is a String, all of its state goes into its serialized
 * form.
 */
package com.fenverex.dls.dto.vo;

import java.io.Serializable;

public class LawTimeOutVO implements Serializable {
    private String basisLawsId;
    private String basisLawsName;
    private String basisName;

    public String getBasisLawsId() {
        return basisLawsId;
    }

    public String getBasisLawsName() {
        return basisLawsName;
    }

    public String getBasisName() {
        return basisName;
    }

    public void setBasisLawsId(String basisLawsId) {
        this.basisLawsId = basisLawsId;
    }

    public void setBasisLawsName(String basisLawsName) {
        this.basisLawsName = basisLawsName;
    }

    public void setBasisName(String basisName) {
        this.basisName = basisName;
    }
}
