package com.elvifen.tcjzfp.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a paged list on an XRecyclerView inside a LoadingLayout. Page 1 is asked for on start
 * and on a pull, the next page on load-more; page 1 replaces the rows, later pages append.
 */
public abstract class PagedList<T> {
    public final List<T> rows = new ArrayList<>();
    private int page = 1;
    private XRecyclerView recycler;
    private LoadingLayout loading;
    private RecyclerView.Adapter adapter;

    /** Shows the rows through the adapter and asks for page 1. */
    public void start(XRecyclerView recycler, LoadingLayout loading, RecyclerView.Adapter adapter) {
        this.recycler = recycler;
        this.loading = loading;
        this.adapter = adapter;
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                load(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                load(page);
            }
        });
        recycler.setAdapter(adapter);
        load(page);
    }

    /** Asks for a page; its rows come back through show. */
    protected abstract void load(int page);

    /**
     * Shows a page's rows, ends the pull or load-more, and shows "Empty" when there are no rows. A reply to
     * a page other than the one last asked for (a load-more overtaken by a pull) changes no rows.
     */
    public void show(int page, List<T> list) {
        if (page == this.page) {
            if (page == 1) {
                rows.clear();
            }
            rows.addAll(list);
        }
        adapter.notifyDataSetChanged();
        end();
        loading.setStatus(rows.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    /** Ends the pull or load-more without rows (a failed call). */
    public void end() {
        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }
}
