/*
 * Full-screen image viewer that pages through the URL list passed in the "url" extra, starting at
 * the index given by "p". initData copies the list, and initContent installs a PagerAdapter over
 * it. The adapter reuses PinchImageView pages through the recycledViews pool and loads each image
 * with Glide. It also tells the PinchImageViewPager which page is primary. Tapping an image or the
 * back button closes the screen.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.view.PinchImageView;
import com.elvifen.tcjzfp.view.PinchImageViewPager;

import java.util.ArrayList;
import java.util.LinkedList;

public class PicPagerActivty extends BaseActivity {
    @Bind(R.id.image_big)
    PinchImageViewPager imageViewPager;
    /**
     * Comes from the "p" extra and defaults to 0; initContent jumps to it once the adapter is set.
     */
    private int startPosition;

    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Pages that destroyItem removes are pooled here. instantiateItem takes a view from this pool
     * before it creates a new PinchImageView.
     */
    private LinkedList<PinchImageView> recycledViews;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_bigimage);
    }

    @Override
    public void initData() {
        recycledViews = new LinkedList<>();
        // Requires the "url" extra to be an ArrayList of strings; the loop calls size() on it
        // without a null check.
        ArrayList<String> urls = (ArrayList<String>) getIntent().getSerializableExtra("url");
        for (int i = 0; i < urls.size(); i++) {
            imageUrls.add(urls.get(i));
        }
        startPosition = getIntent().getIntExtra("p", 0);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitleBar() {
        new TitleBar(this).setTitle("图片信息")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PicPagerActivty.this.finish();
                    }
                });
    }

    @Override
    public void initContent() {
        imageViewPager.setAdapter(new PagerAdapter() {


            //获取当前窗体界面数
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            //判断是否由对象生成界面
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the view itself, because instantiateItem returns the
                // PinchImageView it added to the container.
                return view == object;
            }


            //是从ViewGroup中移出当前View
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                PinchImageView pinchImageView = (PinchImageView) object;
                container.removeView(pinchImageView);
                // Pooling the removed view lets the next instantiateItem reuse it rather than
                // allocate a new one.
                recycledViews.add(pinchImageView);
            }


            //返回一个对象，这个对象表明了PagerAdapter适配器选择哪个对象放在当前的ViewPager中
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PinchImageView pinchImageView;
                if (recycledViews.size() > 0) {
                    pinchImageView = recycledViews.remove();
                    // A reused view is reset before it shows another picture. Fresh views are the
                    // only ones whose scale type is set in the else branch.
                    pinchImageView.reset();
                } else {
                    pinchImageView = new PinchImageView(PicPagerActivty.this);
                    pinchImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                }
                final String picUrl = imageUrls.get(position);
                String fullurl;
                //相对路径拼接服务器地址，完整地址附加缩放参数
                if (!picUrl.startsWith("http")) {
                    fullurl = "http://app.example/FileManager/" + picUrl;
                } else {
                    fullurl = picUrl + "?imageView2/0/w/800/h/800";
                }
                // DiskCacheStrategy.ALL caches both the source and the resized image on disk.
                // icondefault shows while loading and again if loading fails.
                Glide.with(PicPagerActivty.this)
                        .load(fullurl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.icondefault)
                        .error(R.mipmap.icondefault)
                        .into(pinchImageView);
                // Tapping the image closes the viewer, just as the back button does.
                pinchImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(pinchImageView);
                return pinchImageView;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // ViewPager calls this as the primary page changes, so the pager always knows
                // which PinchImageView the user is currently looking at.
                imageViewPager.setMainPinchImageView((PinchImageView) object);
            }
        });

        // Called after setAdapter so the requested index refers to a page that exists; with an
        // adapter of zero images, no page is shown.
        imageViewPager.setCurrentItem(startPosition);//设置viewpager跳转到的页卡
    }

    @Override
    public void onMyClick(View view) {

    }
}
