/*
 * Shows news or policy articles as swipeable tabs, and the "newtypeid" intent extra picks which
 * set. initTitleBar reads that extra into typeId and picks the title. initContent then branches on
 * the same typeId, so it relies on initTitleBar having run first; while typeId is still null, no
 * tabs are built. Each branch builds one Trends_newsFragment per tab plus a matching list of
 * titles. It hands both lists to TabFragmentPagerAdapter and links the TabLayout to the ViewPager.
 * The back icon finishes the activity.
 */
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
    /**
     * Holds the "newtypeid" extra; "dynamic" and "leader" are the only values initContent builds
     * tabs for.
     */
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
        // Any value other than "dynamic" gets the policy title, including a missing extra (null).
        // initContent only builds tabs for "dynamic" and "leader", so any other value shows a
        // titled screen with an empty pager.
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
        // The fragment list and the title list must stay the same length and in the same order,
        // because pager position i shows fragment i under title i. For example, position 3 pairs
        // newInstance("13") with "乡镇新闻".
        if (("dynamic").equals(typeId)) {
            ArrayList<Fragment> tabFragments = new ArrayList<>();
            tabFragments.add(Trends_newsFragment.newInstance("4"));
            tabFragments.add(Trends_newsFragment.newInstance("5"));
            tabFragments.add(Trends_newsFragment.newInstance("6"));
            tabFragments.add(Trends_newsFragment.newInstance("13"));
            ArrayList<String> tabTitles = new ArrayList<>();
            tabTitles.add("领导动态");
            tabTitles.add("工作简报");
            tabTitles.add("综合信息");
            tabTitles.add("乡镇新闻");
            // These placeholder tabs do not last: setupWithViewPager below rebuilds the tab list
            // from the adapter's page titles.
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            // Fixed mode shares the width among the four tabs. The ten-tab branch below uses
            // scrollable mode so its titles are not squeezed.
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
            tabLayout.setupWithViewPager(viewPager);
        } else if ("leader".equals(typeId)) {
            ArrayList<Fragment> tabFragments = new ArrayList<>();
            tabFragments.add(Trends_newsFragment.newInstance("1"));
            tabFragments.add(Trends_newsFragment.newInstance("11"));
            tabFragments.add(Trends_newsFragment.newInstance("12"));
            tabFragments.add(Trends_newsFragment.newInstance("14"));
            tabFragments.add(Trends_newsFragment.newInstance("15"));
            tabFragments.add(Trends_newsFragment.newInstance("16"));
            tabFragments.add(Trends_newsFragment.newInstance("17"));
            tabFragments.add(Trends_newsFragment.newInstance("18"));
            tabFragments.add(Trends_newsFragment.newInstance("19"));
            tabFragments.add(Trends_newsFragment.newInstance("20"));
            ArrayList<String> tabTitles = new ArrayList<>();
            tabTitles.add("国家政策");
            tabTitles.add("省级政策");
            tabTitles.add("通川政策");
            tabTitles.add("医疗救助");
            tabTitles.add("教育培训");
            tabTitles.add("住房改善");
            tabTitles.add("社会保障");
            tabTitles.add("产业发展");
            tabTitles.add("金融扶贫");
            tabTitles.add("资产收益");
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
            viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
            tabLayout.setupWithViewPager(viewPager);
        }

    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMyClick(View view) {
        // The switch has no cases, so a view click routed here has no effect.
        switch (view.getId()) {
        }
    }
}
