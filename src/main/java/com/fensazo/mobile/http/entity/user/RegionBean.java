/*
 * One province with its list of cities; each city is a CitiesBean that holds only a name.
 */
package com.fensazo.mobile.http.entity.user;

import java.util.List;

/**
 * 省份及其城市
 */
public class RegionBean {

    private String name;
    /**
     * Null until it is set, so check it before iterating over the cities.
     */
    private List<CitiesBean> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public static class CitiesBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
