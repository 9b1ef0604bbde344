package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.poormanage.PoorPerson.DataBean.HousesBean;

import java.util.List;

/**
 * 贫困户列表 (replaceHouses: page 1, appendHouses: later pages) and 贫困户搜索 (onHousesFound).
 */
public interface HouseSearchCallback {
    default void replaceHouses(List<HousesBean> houses) {}

    default void appendHouses(List<HousesBean> houses) {}

    /** A later page's households with the page they answer; by default appendHouses above. */
    default void appendHouses(int page, List<HousesBean> houses) {
        appendHouses(houses);
    }

    default void onHousesFound(List<HousesBean> houses) {}

    default void onHouseListLoaded(List<HousesBean> houses) {}
}
