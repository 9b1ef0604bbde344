/*
 * Finds the back icon and the title text among the activity's views once, then sets text, icon and
 * click action on them.
 */
package com.elvifen.tcjzfp.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvifen.tcjzfp.supportpoor.R;

/**
 * Fills the shared title bar (layout_titlebar) that the activity's layout includes.
 */
public class TitleBar {
    private ImageView leftBack;
    private TextView title;

    /**
     * The views are looked up here, so the bar must be built after the activity's layout is set;
     * before that the lookups find nothing.
     */
    public TitleBar(Activity activity) {
        leftBack = (ImageView) activity.findViewById(R.id.img_leftback);
        title = (TextView) activity.findViewById(R.id.mytitle);
    }

    /**
     * Returns this so calls chain, as in new TitleBar(this).setTitle(text).setLeftIcon(icon).
     */
    public TitleBar setTitle(String text) {
        title.setText(text);
        return this;
    }

    public TitleBar setLeftIcon(int resId) {
        leftBack.setImageResource(resId);
        return this;
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftBack.setOnClickListener(listener);
    }
}
