package com.elvifen.tcjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.elvifen.tcjzfp.adapter.poormanage.TabFragmentPagerAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.fragment.Trends_newsFragment;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {



    @Bind(R.id.project_tab)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private String title;
    private String typeId;

    @Override
    public void initLayout() {
        setContentView(R.layout.view_tab_viewpager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitleBar() {
        typeId = getIntent().getStringExtra("newtypeid");
        if ("dynamic".equals(typeId)) {
            title = "攻坚动态";
        } else {
            title = "攻坚政策";
        }
        new TitleBar(this).setLeftIcon(R.mipmap.arrow_back_onclick)
                .setTitle(title)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewsActivity.this.finish();
                    }
                });
    }

    @Override
    public void initContent() {
        if (("dynamic").equals(typeId)) {
            ArrayList<Fragment> pageViews = new ArrayList<>();
            pageViews.add(Trends_newsFragment.newInstance("4"));
            pageViews.add(Trends_newsFragment.newInstance("5"));
            pageViews.add(Trends_newsFragment.newInstance("6"));
            pageViews.add(Trends_newsFragment.newInstance("13"));
            ArrayList<String> mList = new ArrayList<>();
            mList.add("领导动态");
            mList.add("工作简报");
            mList.add("综合信息");
            mList.add("乡镇新闻");
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), pageViews, mList));
            tabLayout.setupWithViewPager(viewPager);
        } else if ("leader".equals(typeId)) {
            ArrayList<Fragment> pageViews = new ArrayList<>();
            pageViews.add(Trends_newsFragment.newInstance("1"));
            pageViews.add(Trends_newsFragment.newInstance("11"));
            pageViews.add(Trends_newsFragment.newInstance("12"));
            pageViews.add(Trends_newsFragment.newInstance("14"));
            pageViews.add(Trends_newsFragment.newInstance("15"));
            pageViews.add(Trends_newsFragment.newInstance("16"));
            pageViews.add(Trends_newsFragment.newInstance("17"));
            pageViews.add(Trends_newsFragment.newInstance("18"));
            pageViews.add(Trends_newsFragment.newInstance("19"));
            pageViews.add(Trends_newsFragment.newInstance("20"));
            ArrayList<String> mList = new ArrayList<>();
            mList.add("国家政策");
            mList.add("省级政策");
            mList.add("通川政策");
            mList.add("医疗救助");
            mList.add("教育培训");
            mList.add("住房改善");
            mList.add("社会保障");
            mList.add("产业发展");
            mList.add("金融扶贫");
            mList.add("资产收益");
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), pageViews, mList));
            tabLayout.setupWithViewPager(viewPager);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
        }
    }
}
