/*
 * Describes a lawyer in a body object on top of BaseVO, with location, work unit, card and picture
 * links and other details. All of these are strings, stored exactly as set and null until then.
 */
package com.fenverex.dls.dto.vo;

public class LawyerInfoVo extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Unlike the body classes beside it, this BodyBean is an inner class, not a static one. Each
     * instance belongs to an enclosing LawyerInfoVo, and its constructor takes that instance as a
     * hidden argument. Outside code must therefore create it as outer.new BodyBean().
     */
    public class BodyBean {
        private String city;
        private String domains;
        private String encryptMobile;
        private String lawyerCardNum;
        private String lawyerCardUrl;
        private String name;
        private String personPictureUrl;
        private String province;
        /**
         * register and show are kept as strings, not booleans, so whatever values the sender uses
         * pass through unchanged.
         */
        private String register;
        private String show;
        private String workUnit;

        public String getCity() {
            return city;
        }

        public String getDomains() {
            return domains;
        }

        /**
         * Returns the stored string exactly as it was set; this class neither encrypts nor decodes
         * it.
         */
        public String getEncryptMobile() {
            return encryptMobile;
        }

        public String getLawyerCardNum() {
            return lawyerCardNum;
        }

        public String getLawyerCardUrl() {
            return lawyerCardUrl;
        }

        public String getName() {
            return name;
        }

        public String getPersonPictureUrl() {
            return personPictureUrl;
        }

        public String getProvince() {
            return province;
        }

        public String getRegister() {
            return register;
        }

        public String getShow() {
            return show;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDomains(String domains) {
            this.domains = domains;
        }

        public void setEncryptMobile(String encryptMobile) {
            this.encryptMobile = encryptMobile;
        }

        public void setLawyerCardNum(String lawyerCardNum) {
            this.lawyerCardNum = lawyerCardNum;
        }

        public void setLawyerCardUrl(String lawyerCardUrl) {
            this.lawyerCardUrl = lawyerCardUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPersonPictureUrl(String personPictureUrl) {
            this.personPictureUrl = personPictureUrl;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }
    }
}
