package com.telvefen.bonsai.mvp.address;

import java.util.List;

/**
 * One region of ShippingAddress/GetAll: a province whose Sub holds its cities, whose Sub holds
 * their areas (an area's Sub is empty).
 */
public class CityAreaBean {

    private int Id;
    private String Name;
    private List<CityAreaBean> Sub;

    public String getName() {
        return Name;
    }

    public List<CityAreaBean> getSub() {
        return Sub;
    }
}
