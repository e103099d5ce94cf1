/*
 * Two-level region data for a picker: each entry has a name and a list of CityBean, and each
 * CityBean has a name and a list of area strings.
 */
package com.fentedex.baselib.entities;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

//一级地区
public class CityJsonBean implements IPickerViewData {

    private String name;
    /**
     * The field is named city while its accessors use the name cityList.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }


    public void setName(String name) {
        this.name = name;
    }

    /**
     * Supplies the text for this entry's picker row; a null name gives null text.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }


    //二级地区
    public static class CityBean {
        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }


        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
