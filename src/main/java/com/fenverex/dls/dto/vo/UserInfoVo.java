/*
 * Holds the user profile in a body, with the outer class extending BaseVO. BodyBean carries the
 * name, avatar and phone as plain strings.
 */
package com.fenverex.dls.dto.vo;

/**
 * The signed-in user's profile.
 */
public class UserInfoVo extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String name;
        private String avatar;
        /**
         * All three fields are strings that stay null until set; nothing here checks or formats
         * the phone value.
         */
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
