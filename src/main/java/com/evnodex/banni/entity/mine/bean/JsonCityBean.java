/*
 * Holds one province of the region picker data: its name and its cities, each city carrying its
 * district names as strings.
 */
package com.evnodex.banni.entity.mine.bean;

import java.util.List;

/**
 * 省市区选择器的一个省（assets/province.json）。
 */
public class JsonCityBean {

    /**
     * Neither name nor city has a setter, so both stay null unless something writes the fields
     * directly; city is read through getCityList.
     */
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /** 选择器第一列显示的文字。 */
    public String getPickerViewText() {
        return name;
    }

    /** Android-PickerView 对未实现 IPickerViewData 的条目（本类即是）显示 toString()。 */
    @Override
    public String toString() {
        return name;
    }

    /**
     * 一个市及其区县。
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
