/*
 * loadHelpList and loadFiveList build different principal requests and share load, which parses
 * the reply as FiveBean and calls showPersons. The empty flag is true only on page 1 with no rows,
 * so a later empty page reports false.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.poormanage.FiveBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

import java.util.List;

import rx.Observable;

/**
 * 帮扶责任人: of a household (loadHelpList) or of a village (loadFiveList)
 */
public class PoorPersonPresenter {
    private Context context;
    private PoorPersonView view;

    public PoorPersonPresenter(Context context, PoorPersonView view) {
        this.context = context;
        this.view = view;
    }

    public void loadHelpList(int page, String houseCode, String cls) {
        load(page, new ApiClient(context).getHousePrincipals(page, houseCode, cls));
    }

    public void loadFiveList(int page, String villageCode, String cls) {
        load(page, new ApiClient(context).getVillagePrincipals(page, villageCode, cls));
    }

    /**
     * Takes the prepared Observable so both entry points share one response path. Failures have no
     * override and reach no view method here.
     */
    private void load(final int page, Observable<String> call) {
        new Reply<FiveBean>(FiveBean.class) {
            @Override
            protected void onData(FiveBean bean) {
                List<FiveBean.DataBean.FivePoorPerson> list = bean.getData().getList();
                view.showPersons(list, page == 1 && list.isEmpty());
            }
        }.load(call);
    }
}
