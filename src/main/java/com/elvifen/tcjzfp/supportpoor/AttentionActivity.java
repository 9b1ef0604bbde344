/*
 * Lists the user's favorites page by page, using the search-result adapter. The PagedList field
 * owns the rows and asks for pages through load. Each reply's data.list is turned into
 * SearchHistory entries and handed back with show, while a failure calls end and shows the
 * message. The adapter is built on pages.rows in initView, so it draws the same list that show
 * fills.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.SearchResultAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.PagedList;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.entity.SearchHistory;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注：关注的乡镇、村和户，分页；点击打开详情
 */
public class AttentionActivity extends BaseActivity {

    private final PagedList<SearchHistory> pages = new PagedList<SearchHistory>() {
        @Override
        protected void load(int page) {
            // Inside these anonymous classes this is the PagedList or the Reply, so the ApiClient
            // context has to be written as AttentionActivity.this.
            new Reply<JsonObject>(JsonObject.class) {
                @Override
                protected void onData(JsonObject reply) {
                    List<SearchHistory> follows = new ArrayList<>();
                    for (JsonElement element : reply.getAsJsonObject("data").getAsJsonArray("list")) {
                        JsonObject item = element.getAsJsonObject();
                        // favorite types "1"/"2"/"3" are the search-history kinds "2"/"3"/"4"
                        String type = String.valueOf(item.get("type").getAsInt() + 1);
                        // Only type, code and name come from the reply; the first argument is null
                        // and the last four are empty strings.
                        follows.add(new SearchHistory(null, type, item.get("code").getAsString(), item.get("name").getAsString(), "", "", "", ""));
                    }
                    show(page, follows);
                }

                @Override
                protected void onFail(String message) {
                    end();
                    ToastUtils.showShortToast(message);
                }
            }.load(new ApiClient(AttentionActivity.this).getFavoriteList(page));
        }
    };

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_title_xrecycle);
    }

    @Override
    public void initData() {
        new TitleBar(this).setTitle("我的关注").setLeftClickListener(this);
    }

    @Override
    public void initView() {
        // start receives the list view, the loading layout and the adapter; load is never called
        // from this class itself, only through the PagedList.
        pages.start((XRecyclerView) findViewById(R.id.dynamiac_recycle), (LoadingLayout) findViewById(R.id.layout_loadinglayout),
                new SearchResultAdapter(this, R.layout.item_popwindow_search, pages.rows));
    }

    @Override
    public void onMyClick(View v) {
        finish();
    }
}
