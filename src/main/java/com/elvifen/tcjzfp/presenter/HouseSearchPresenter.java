/*
 * Loads a village's households page by page and searches households by name, building a fresh
 * ApiClient from the stored context on each call. The page number decides between replacing and
 * appending in the callback. A failed list load still reaches the callback, with an empty list.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

import java.util.ArrayList;

/**
 * 贫困户列表 / 贫困户搜索
 */
public class HouseSearchPresenter {
    private Context context;
    private HouseSearchCallback callback;

    public HouseSearchPresenter(Context context, HouseSearchCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void loadHouses(String villageCode, final int page) {
        new Reply<PoorPerson>(PoorPerson.class) {
            @Override
            protected void onData(PoorPerson bean) {
                if (page == 1) {
                    callback.replaceHouses(bean.getData().getHouses());
                } else {
                    // Passes the page too. HouseSearchCallback's default forwards to
                    // appendHouses(list), so a view that ignores the page needs to override only
                    // that one.
                    callback.appendHouses(page, bean.getData().getHouses());
                }
            }

            @Override
            protected void onFail(String message) {
                // "204" (no households) or a failed call: page 1 shows an empty list, a later page adds none
                if (page == 1) {
                    callback.replaceHouses(new ArrayList<PoorPerson.DataBean.HousesBean>());
                } else {
                    callback.appendHouses(page, new ArrayList<PoorPerson.DataBean.HousesBean>());
                }
            }
        }.load(new ApiClient(context).getHouseList(villageCode, page));
    }

    /**
     * Search has no onFail override, so a failed search calls onHousesFound from nowhere in this
     * class.
     */
    public void searchHouse(String villageCode, String name) {
        new Reply<PoorPerson>(PoorPerson.class) {
            @Override
            protected void onData(PoorPerson bean) {
                callback.onHousesFound(bean.getData().getHouses());
            }
        }.load(new ApiClient(context).searchHouses(villageCode, name));
    }
}
