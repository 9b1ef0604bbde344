/*
 * Fetches a house's detail by house code and hands only the person list to the DetailListView. The
 * info part is dropped, and a failure makes no view call here.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.poormanage.PoorDetailBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 贫困户的家庭成员 (house/detail)
 */
public class PersonPresenter {
    private DetailListView view;
    private Context context;

    public PersonPresenter(DetailListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadPersons(String houseCode) {
        new Reply<PoorDetailBean>(PoorDetailBean.class) {
            @Override
            protected void onData(PoorDetailBean bean) {
                // Throws NullPointerException inside onData if the reply has no data object.
                view.onPersonsLoaded(bean.getData().getPerson());
            }
        }.load(new ApiClient(context).getHouseDetail(houseCode));
    }
}
