package com.elvifen.tcjzfp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.b.b_2;
import com.elvifen.tcjzfp.supportpoor.R;

public class BannerImageLoader implements com.bigkoo.convenientbanner.b.b {
    private ImageView bannerImageView;

    @Override
    public View ak(Context context) {
        bannerImageView = new ImageView(context);
        bannerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return bannerImageView;
    }

    @Override
    public void a(Context context, int position, Object url) {
        loadImage(context, position, (String) url);
    }

    public void loadImage(Context context, int position, String url) {
        Glide.with(context).load(url).a(b_2.ALL).ro().eF(R.mipmap.loginicon).eG(R.mipmap.loginicon).a(bannerImageView);
    }
}
