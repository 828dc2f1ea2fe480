/*
 * Groups two lists of CardAddressCommonVO trees, hotCityList and cityList; they are independent
 * fields, so the same node can sit in both and nothing keeps them in step.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class CardAddressInfoVO {
    private List<CardAddressCommonVO> hotCityList;
    private List<CardAddressCommonVO> cityList;

    public List<CardAddressCommonVO> getCityList() {
        return cityList;
    }

    public List<CardAddressCommonVO> getHotCityList() {
        return hotCityList;
    }

    public void setCityList(List<CardAddressCommonVO> cityList) {
        this.cityList = cityList;
    }

    public void setHotCityList(List<CardAddressCommonVO> hotCityList) {
        this.hotCityList = hotCityList;
    }
}
