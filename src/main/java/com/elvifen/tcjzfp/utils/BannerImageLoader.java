/*
 * Supplies banner pages for a ConvenientBanner. createView makes one stretched ImageView per
 * holder, and UpdateUI then loads that page's URL into it with Glide. Glide caches the image on
 * disk and shows the login icon while loading or on error.
 */
package com.elvifen.tcjzfp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.tcjzfp.supportpoor.R;

public class BannerImageLoader implements Holder {
    private ImageView bannerImageView;

    @Override
    public View createView(Context context) {
        bannerImageView = new ImageView(context);
        bannerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return bannerImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object url) {
        // The item must be a String URL; any other type throws ClassCastException.
        loadImage(context, position, (String) url);
    }

    public void loadImage(Context context, int position, String url) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().placeholder(R.mipmap.loginicon).error(R.mipmap.loginicon).into(bannerImageView);
    }
}
