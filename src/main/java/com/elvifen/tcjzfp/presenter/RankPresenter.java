/*
 * Fetches one page of the detailed ranking for a code type and feeds it to a RankView. On success
 * the parsed list goes to showRankList and then showContent is called. Any failure, whether from
 * the server or the network, only triggers onLoadFailed, and its message is not passed on.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.RankBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 资料排行
 */
public class RankPresenter {
    private Context context;
    private RankView view;

    public RankPresenter(Context context, RankView view) {
        this.context = context;
        this.view = view;
    }

    public void loadRankList(String codeType, int page) {
        new Reply<RankBean>(RankBean.class) {
            @Override
            protected void onData(RankBean bean) {
                view.showRankList(bean.getData().getList());
                view.showContent();
            }

            @Override
            protected void onFail(String message) {
                view.onLoadFailed();
            }
        }.load(new ApiClient(context).getDetailedRanking(codeType, page));
    }
}
