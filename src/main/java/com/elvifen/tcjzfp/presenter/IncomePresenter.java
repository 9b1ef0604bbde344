/*
 * Requests the income list for a house code and passes the reply text unparsed to onIncomeLoaded.
 * A failure reaches the view through no method of this class.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 年收入列表; the view gets the raw reply.
 */
public class IncomePresenter {
    private IncomeView view;
    private Context context;

    public IncomePresenter(IncomeView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadIncomes(String houseCode) {
        // Null class because onNext is overridden, so no bean type is given.
        new Reply<Void>(null) {
            @Override
            public void onNext(String s) {
                view.onIncomeLoaded(s);
            }
        }.load(new ApiClient(context).getHouseIncomeList(houseCode));
    }

    public interface IncomeView {
        void onIncomeLoaded(String s);
    }
}
