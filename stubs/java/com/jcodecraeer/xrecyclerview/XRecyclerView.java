// Stand-in for XRecyclerView 1.3 (not served by any registry): RecyclerView with header rows, pull-to-refresh and load-more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * setAdapter wraps the adapter: position 0 is the refresh header, then the views of addHeaderView, then
 * the rows, then the load-more footer. Rows keep the inner adapter's ViewHolders, so their
 * getAdapterPosition() counts the rows above them.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = 10000, TYPE_FOOTER = 10001, TYPE_HEADER = 10002;
    private final List<View> headerViews = new ArrayList<>();
    private final View refreshHeader;
    private final TextView footer;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, loading, scrolledDown;
    private float downY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new View(context);
        // 1px tall, so that the list counts as scrolled to its top only while the header is in view
        refreshHeader.setMinimumHeight(1);
        footer = new TextView(context);
        footer.setText("加载中...");
        footer.setVisibility(GONE);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
        super.setAdapter(wrapAdapter);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** This stand-in draws no progress animation, so the styles change nothing. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void refreshComplete() {
        setLoading(false);
    }

    public void loadMoreComplete() {
        setLoading(false);
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        footer.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * A downward drag of more than 100px that ends while the list is at its top refreshes it; an upward one
     * loads more when the footer is in view (also when the rows fit the screen and nothing scrolls).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && loadingListener != null
                && e.getY() - downY > 100 && !canScrollVertically(-1)) {
            loadingListener.onRefresh();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && downY - e.getY() > 100) {
            checkLoadMore();
        }
        return super.dispatchTouchEvent(e);
    }

    /** Loads more when a downward scroll brings the footer (the last item) into view. */
    @Override
    public void onScrolled(int dx, int dy) {
        if (dy > 0) {
            scrolledDown = true;
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE && scrolledDown) {
            scrolledDown = false;
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        int count = getChildCount();
        if (loadingListener == null || !loadingMoreEnabled || loading || count == 0
                || getChildAdapterPosition(getChildAt(count - 1)) != wrapAdapter.getItemCount() - 1) return;
        setLoading(true);
        loadingListener.onLoadMore();
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + headerViews.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH;
            if (position <= headerViews.size()) return TYPE_HEADER + position - 1;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return inner.getItemViewType(position - 1 - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType < TYPE_REFRESH) return inner.onCreateViewHolder(parent, viewType);
            View view = viewType == TYPE_REFRESH ? refreshHeader : viewType == TYPE_FOOTER ? footer : headerViews.get(viewType - TYPE_HEADER);
            // A header inflated without a parent has no layout params; it spans the list's width.
            if (view.getLayoutParams() == null) view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int row = position - 1 - headerViews.size();
            if (row >= 0 && row < inner.getItemCount()) inner.onBindViewHolder(holder, row);
        }
    }
}
