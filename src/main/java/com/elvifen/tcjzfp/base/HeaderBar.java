package com.elvifen.tcjzfp.base;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elvifen.tcjzfp.supportpoor.R;

/**
 * The title bar with the follow text on the right. The text starts as "+关注" (not followed).
 */
public class HeaderBar extends TitleBar {
    private TextView right;

    public HeaderBar(Activity activity) {
        super(activity);
        right = (TextView) activity.findViewById(R.id.title_right);
        right.setVisibility(View.VISIBLE);
        right.setText("+关注");
    }

    public void setRightText(String text) {
        right.setText(text);
    }

    public String getRightText() {
        return right.getText().toString();
    }

    public void setRightClickListener(View.OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
