/*
 * Sends a new yearly income for a house code and hands the reply text straight to the view. It
 * does no parsing and has no failure callback of its own.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 添加年收入; the view gets the raw reply.
 */
public class AddIncomePresenter {
    private AddIncomeView view;
    private Context context;

    public AddIncomePresenter(AddIncomeView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void addIncome(String houseCode, String income, String year) {
        // Null class because nothing is parsed. Overriding onNext takes each emitted string as it
        // is.
        new Reply<Void>(null) {
            @Override
            public void onNext(String s) {
                view.onIncomeAdded(s);
            }
        }.load(new ApiClient(context).addHouseIncome(houseCode, income, year));
    }

    public interface AddIncomeView {
        void onIncomeAdded(String s);
    }
}
