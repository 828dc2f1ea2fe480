/*
 * Models a detailed search result as a plain data holder: the outer object adds one BodyBean field
 * to whatever BaseVO supplies, and BodyBean holds the record's fields, with an InfoBean nested one
 * level further under licenseInfo. No method here computes anything; each getter returns its field
 * and each setter overwrites it, so every value reads back exactly as last stored. Nothing ties
 * fields together, so legalStatus and legalStatusName can disagree if set that way. A reader walks
 * body, then licenseInfo, and must check each for null, since neither is created by default.
 */
package com.fenverex.dls.dto.vo.search;

import com.fenverex.dls.dto.vo.BaseVO;

import java.util.List;

public class SearchPatentDetailVO extends BaseVO {

    /**
     * Starts null, so getBody returns null until setBody runs; callers must guard before reading
     * any nested field.
     */
    private BodyBean body;
    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested, so it needs no enclosing SearchPatentDetailVO instance and can be filled on
     * its own before being passed to setBody.
     */
    public static class BodyBean {
        /**
         * List fields start null, not empty, so an absent list and an empty list stay
         * distinguishable to callers.
         */
        private List<String> agency;
        private List<String> agent;
        /**
         * Dates are kept as raw strings; nothing here parses or checks their format, so any text,
         * including an empty string, is accepted.
         */
        private String applyDate;
        private String applyNo;
        private String authorizationDate;
        private String belonger;
        private String id;
        private String instructions;
        private List<String> inventorArr;
        private List<String> ipcBigGroup;
        private List<String> ipcClassNo;
        private List<String> ipcSmallGroup;
        private String legalMatter;
        /**
         * Primitive int, so an unset bean reports 0 here, and that 0 cannot be told apart from a
         * status explicitly set to 0.
         */
        private int legalStatus;
        private String legalStatusName;
        /**
         * Null until setLicenseInfo runs, because the nested object is not created eagerly.
         */
        private InfoBean licenseInfo;
        private String patentTypeName;
        private String posterUrl;
        private String powerRequirements;
        private String proposer;
        private String proposerAddress;
        private String publicDate;
        private String publicNo;
        /**
         * Held as a String rather than a number; this class does no numeric parsing or range check
         * on it.
         */
        private String similarity;
        private String summary;
        private String title;
        private List<String> updateLawStatusLists;
        /**
         * Primitive boolean that defaults to false; its getter uses the is prefix, isShowPayPage,
         * instead of get.
         */
        private boolean showPayPage;

        /**
         * Returns the stored list itself, not a copy, so edits made through the returned list
         * change this bean's state.
         */
        public List<String> getAgency() {
            return agency;
        }

        public List<String> getAgent() {
            return agent;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public String getAuthorizationDate() {
            return authorizationDate;
        }

        public String getBelonger() {
            return belonger;
        }

        public String getId() {
            return id;
        }

        public String getInstructions() {
            return instructions;
        }

        public List<String> getInventorArr() {
            return inventorArr;
        }

        public List<String> getIpcBigGroup() {
            return ipcBigGroup;
        }

        public List<String> getIpcClassNo() {
            return ipcClassNo;
        }

        public List<String> getIpcSmallGroup() {
            return ipcSmallGroup;
        }

        public String getLegalMatter() {
            return legalMatter;
        }

        public int getLegalStatus() {
            return legalStatus;
        }

        public String getLegalStatusName() {
            return legalStatusName;
        }

        /**
         * May return null; check it before calling isExpire or getAuthorizationDescription.
         */
        public InfoBean getLicenseInfo() {
            return licenseInfo;
        }

        public String getPatentTypeName() {
            return patentTypeName;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public String getPowerRequirements() {
            return powerRequirements;
        }

        public String getProposer() {
            return proposer;
        }

        public String getProposerAddress() {
            return proposerAddress;
        }

        public String getPublicDate() {
            return publicDate;
        }

        public String getPublicNo() {
            return publicNo;
        }

        public String getSimilarity() {
            return similarity;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getUpdateLawStatusLists() {
            return updateLawStatusLists;
        }

        public boolean isShowPayPage() {
            return showPayPage;
        }

        /**
         * Stores the caller's list reference without copying it. For example, if the passed list
         * held 2 elements and the caller then adds one, getAgency().size() returns 3.
         */
        public void setAgency(List<String> agency) {
            this.agency = agency;
        }

        public void setAgent(List<String> agent) {
            this.agent = agent;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public void setAuthorizationDate(String authorizationDate) {
            this.authorizationDate = authorizationDate;
        }

        public void setBelonger(String belonger) {
            this.belonger = belonger;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public void setInventorArr(List<String> inventorArr) {
            this.inventorArr = inventorArr;
        }

        public void setIpcBigGroup(List<String> ipcBigGroup) {
            this.ipcBigGroup = ipcBigGroup;
        }

        public void setIpcClassNo(List<String> ipcClassNo) {
            this.ipcClassNo = ipcClassNo;
        }

        public void setIpcSmallGroup(List<String> ipcSmallGroup) {
            this.ipcSmallGroup = ipcSmallGroup;
        }

        public void setLegalMatter(String legalMatter) {
            this.legalMatter = legalMatter;
        }

        /**
         * Accepts any int, negatives included; no lookup into legalStatusName is applied.
         */
        public void setLegalStatus(int legalStatus) {
            this.legalStatus = legalStatus;
        }

        public void setLegalStatusName(String legalStatusName) {
            this.legalStatusName = legalStatusName;
        }

        /**
         * Passing null clears the nested info; a non-null argument is stored as the same object,
         * not a copy.
         */
        public void setLicenseInfo(InfoBean licenseInfo) {
            this.licenseInfo = licenseInfo;
        }

        public void setPatentTypeName(String patentTypeName) {
            this.patentTypeName = patentTypeName;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public void setPowerRequirements(String powerRequirements) {
            this.powerRequirements = powerRequirements;
        }

        public void setProposer(String proposer) {
            this.proposer = proposer;
        }

        public void setProposerAddress(String proposerAddress) {
            this.proposerAddress = proposerAddress;
        }

        public void setPublicDate(String publicDate) {
            this.publicDate = publicDate;
        }

        public void setPublicNo(String publicNo) {
            this.publicNo = publicNo;
        }

        public void setShowPayPage(boolean showPayPage) {
            this.showPayPage = showPayPage;
        }

        public void setSimilarity(String similarity) {
            this.similarity = similarity;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateLawStatusLists(List<String> updateLawStatusLists) {
            this.updateLawStatusLists = updateLawStatusLists;
        }

        /**
         * Also static, so it can be created independently; its two fields start as null and false
         * until set.
         */
        public static class InfoBean {
            private String authorizationDescription;
            /**
             * Primitive boolean, so a freshly built InfoBean reports isExpire() as false until
             * setExpire(true) is called.
             */
            private boolean expire;

            public String getAuthorizationDescription() {
                return authorizationDescription;
            }

            public boolean isExpire() {
                return expire;
            }

            public void setAuthorizationDescription(String authorizationDescription) {
                this.authorizationDescription = authorizationDescription;
            }

            public void setExpire(boolean expire) {
                this.expire = expire;
            }
        }
    }
}
