/*
 * Loads the detail of one town or one village and passes the parsed bean straight to the matching
 * view. Each constructor sets only one of the two views, so loadTown needs an instance built with
 * a TownView and fetchVillageInfo needs one built with a VillageView. Neither request overrides
 * onFail, so a failed call reaches no view.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.TowngetOneBean;
import com.elvifen.tcjzfp.javabean.VillagegetOneBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 乡镇详情 (TownView) / 村详情 (VillageView)
 */
public class TownPresenter {
    private Context context;
    private TownView townView;
    private VillageView villageView;

    public TownPresenter(Context context, TownView townView) {
        this.context = context;
        this.townView = townView;
    }

    public TownPresenter(Context context, VillageView villageView) {
        this.context = context;
        this.villageView = villageView;
    }

    public void loadTown(String townCode) {
        new Reply<TowngetOneBean>(TowngetOneBean.class) {
            @Override
            protected void onData(TowngetOneBean bean) {
                townView.showTownInfo(bean);
            }
        }.load(new ApiClient(context).getTownDetail(townCode));
    }

    public void fetchVillageInfo(String villageCode) {
        new Reply<VillagegetOneBean>(VillagegetOneBean.class) {
            @Override
            protected void onData(VillagegetOneBean bean) {
                villageView.showVillageInfo(bean);
            }
        }.load(new ApiClient(context).getVillageDetail(villageCode));
    }
}
