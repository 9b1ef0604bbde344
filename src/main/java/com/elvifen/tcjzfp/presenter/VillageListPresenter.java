/*
 * Pages through the villages of one town and searches them by name, handing the results to a
 * VillageListView. Both methods parse the reply into VillageListbean and pass on its village list.
 * List failures call the no-argument showError, and search failures call onSearchError with
 * Reply's message.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 村列表 / 村搜索
 */
public class VillageListPresenter {
    private VillageListView view;
    private Context context;

    /**
     * Takes the view first and the context second, the reverse of the other presenters here.
     */
    public VillageListPresenter(VillageListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadVillages(final int page, String townCode) {
        new Reply<VillageListbean>(VillageListbean.class) {
            @Override
            protected void onData(VillageListbean bean) {
                // Page 1 replaces the list; later pages go to the two-argument addVillages with
                // their page number, so page 3 arrives as addVillages(3, villages).
                if (page == 1) {
                    view.setVillages(bean.getVillage().getVillages());
                } else {
                    view.addVillages(page, bean.getVillage().getVillages());
                }
            }

            @Override
            protected void onFail(String message) {
                view.showError();
            }
        }.load(new ApiClient(context).getVillageList(page, townCode));
    }

    public void searchVillage(String name, String townCode) {
        new Reply<VillageListbean>(VillageListbean.class) {
            @Override
            protected void onData(VillageListbean bean) {
                view.onVillagesFound(bean.getVillage().getVillages());
            }

            @Override
            protected void onFail(String message) {
                view.onSearchError(message);
            }
        }.load(new ApiClient(context).searchVillages(name, townCode));
    }
}
