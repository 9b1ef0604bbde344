/*
 * Lists the records the user has uploaded, page by page. The PagedList field asks for each page
 * through load. On success load hands the reply's detail list to show; on failure it calls end and
 * shows the message. initView builds an adapter over pages.rows and starts the list.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.poormanage.BasicItemDelegate;
import com.elvifen.tcjzfp.adapter.poormanage.ProjectBasicDelegate;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.PagedList;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.javabean.poormanage.BasicBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 我的发布：本人上传的记录，分页
 */
public class MinePublishActivity extends BaseActivity {

    private final PagedList<BasicBean.DataBean.DetailBean> pages = new PagedList<BasicBean.DataBean.DetailBean>() {
        @Override
        protected void load(int page) {
            // MinePublishActivity.this is needed below because this inside the Reply refers to the
            // Reply itself.
            new Reply<BasicBean>(BasicBean.class) {
                @Override
                protected void onData(BasicBean bean) {
                    show(page, bean.getData().getDetail());
                }

                @Override
                protected void onFail(String message) {
                    end();
                    ToastUtils.showShortToast(message);
                }
            }.load(new ApiClient(MinePublishActivity.this).getMyDetailed(page));
        }
    };

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_title_xrecycle);
    }

    @Override
    public void initData() {
        new TitleBar(this).setTitle("我的发布").setLeftClickListener(this);
    }

    @Override
    public void initView() {
        // MultiItemTypeAdapter asks each added delegate whether it handles a given item, so one
        // list can mix the two row layouts.
        MultiItemTypeAdapter<BasicBean.DataBean.DetailBean> adapter = new MultiItemTypeAdapter<>(this, pages.rows);
        adapter.addItemViewDelegate(new ProjectBasicDelegate(this, "basic", true));
        adapter.addItemViewDelegate(new BasicItemDelegate(this, "basic", true));
        // Both delegates get the same two extra arguments; which row type an item gets is decided
        // inside the delegates, not here.
        pages.start((XRecyclerView) findViewById(R.id.dynamiac_recycle), (LoadingLayout) findViewById(R.id.layout_loadinglayout), adapter);
    }

    @Override
    public void onMyClick(View v) {
        finish();
    }
}
