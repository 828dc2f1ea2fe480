/*
 * Unlike most replies here, body is a list: one BodyBean per initial letter, each holding its
 * cities as CityObjListBean entries. The nesting runs from reply to letter group to city, and
 * nothing here sorts the groups or checks that each city matches its group's letter.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Cities grouped by the first letter of their pinyin.
 */
public class LocalCityListVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * firstPinyin is a String, not a char, so a group key can be any text; it stays null until
         * set.
         */
        private String firstPinyin;
        private List<CityObjListBean> cityObjList;

        public String getFirstPinyin() {
            return firstPinyin;
        }

        public void setFirstPinyin(String firstPinyin) {
            this.firstPinyin = firstPinyin;
        }

        public List<CityObjListBean> getCityObjList() {
            return cityObjList;
        }

        public void setCityObjList(List<CityObjListBean> cityObjList) {
            this.cityObjList = cityObjList;
        }

        public static class CityObjListBean {

            /**
             * cityId is kept as text, so ids compare as strings, and both fields stay null until
             * set.
             */
            private String cityId;
            private String cityName;

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }
    }
}
