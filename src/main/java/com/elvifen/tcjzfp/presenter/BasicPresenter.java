/*
 * loadDetails and loadBasic send the same detailed-project request. They differ only in the
 * details flag, which picks the view callbacks for rows and for failure. Each call builds a fresh
 * ApiClient from the stored context.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.poormanage.BasicBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

import java.util.List;

/**
 * 基础资料列表 (detailed/lists). Only a first page without rows counts as empty, so a load-more past the
 * end keeps the rows already shown.
 */
public class BasicPresenter {
    private Context context;
    private BasicView view;

    public BasicPresenter(Context context, BasicView view) {
        this.context = context;
        this.view = view;
    }

    /** -> showDetails(list, hasRows) / onLoadFailed() */
    public void loadDetails(String code, String codeType, String group, int page) {
        load(code, codeType, group, page, true);
    }

    /** -> onDetailsLoaded(list, empty) / showError(msg) */
    public void loadBasic(String houseCode, String codeType, String group, int page) {
        load(houseCode, codeType, group, page, false);
    }

    private void load(String code, String codeType, String group, final int page, final boolean details) {
        new Reply<BasicBean>(BasicBean.class) {
            @Override
            protected void onData(BasicBean bean) {
                List<BasicBean.DataBean.DetailBean> list = bean.getData().getDetail();
                // Page 1 with 0 rows gives true, and page 2 with 0 rows gives false. On later
                // pages the && skips isEmpty, so a null list passes through there but throws
                // NullPointerException on page 1.
                boolean empty = page == 1 && list.isEmpty();
                if (details) {
                    view.showDetails(list, !empty);
                } else {
                    view.onDetailsLoaded(list, empty);
                }
            }

            @Override
            protected void onFail(String message) {
                if (details) {
                    view.onLoadFailed();
                } else {
                    // Only this path passes the failure message on; onLoadFailed gets none.
                    view.showError(message);
                }
            }
        }.load(new ApiClient(context).getDetailedProjects(code, codeType, group, page));
    }
}
