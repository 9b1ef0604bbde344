/*
 * A fragment that only inflates layout_item_audio_pick, using container for layout params without
 * attaching to it. The other four overrides are empty, so it loads no data and handles no clicks.
 */
package com.elvifen.tcjzfp.fragment.detailperson;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.supportpoor.R;

public class FrgmentTest extends BaseFrgment {

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.layout_item_audio_pick, container, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void bindAdapter() {

    }

    @Override
    public void onMyClick(View v) {

    }
}
