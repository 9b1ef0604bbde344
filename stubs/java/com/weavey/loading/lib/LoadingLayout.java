// Stand-in for weavey LoadingLayout 1.3 (not served by any registry): shows its content or a status text.
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The XML child is the content; any other status hides it and shows a centred text. */
public class LoadingLayout extends FrameLayout {
    public static final int Success = 0, Empty = 1, Error = 2, No_Network = 3;
    private static final String[] TEXTS = {null, "暂无数据", "加载失败，点击重试", "网络不可用，点击重试"};
    private final TextView statusView;
    private View content;
    private int status;
    private OnReloadListener listener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(GONE);
        statusView.setOnClickListener(v -> {
            if ((status == Error || status == No_Network) && listener != null) listener.onReload(v);
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStatus(int status) {
        this.status = status;
        content.setVisibility(status == Success ? VISIBLE : GONE);
        statusView.setVisibility(status == Success ? GONE : VISIBLE);
        statusView.setText(TEXTS[status]);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
