/*
 * Models one province of a city list for a three-level picker: a province holds cities, each city
 * holds areas, and every level returns its name as the picker text. Only the area level turns a
 * null name into an empty string.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of the asset city.json with its cities and their areas; each level shows its name
 * in the picker.
 */
public class CityJsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * The picker shows this text in the province column; a null name is passed through unchanged.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements IPickerViewData {

        private String name;
        private List<AreaBean> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * A blank area (no name) stands for a city without areas.
         */
        public static class AreaBean implements IPickerViewData {

            private String name;

            /**
             * Mapping null to "" keeps the picker, and any caller joining names, from meeting
             * null; a nameless area yields "".
             */
            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String getPickerViewText() {
                return getName();
            }
        }
    }
}
