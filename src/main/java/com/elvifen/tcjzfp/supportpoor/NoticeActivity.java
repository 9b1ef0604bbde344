/*
 * Shows notifications in three fixed tabs: all, unread and read. Each tab is a Noticefragment
 * created with its own argument. A TabFragmentPagerAdapter pages the fragments, and
 * setupWithViewPager ties the TabLayout to the ViewPager. The title bar's back action finishes the
 * activity.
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
import com.elvifen.tcjzfp.fragment.usercenter.Noticefragment;

import java.util.ArrayList;

public class NoticeActivity extends BaseActivity {


    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.project_tab)
    TabLayout tabLayout;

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
        new TitleBar(this).setTitle("消息通知")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NoticeActivity.this.finish();
                    }
                });
    }

    @Override
    public void initContent() {
        ArrayList<Fragment> tabFragments = new ArrayList<>();
        // The arguments pair with tabTitles by position: "" with "全部", "0" with "未读" and "1" with
        // "已读".
        tabFragments.add(Noticefragment.newInstance(""));
        tabFragments.add(Noticefragment.newInstance("0"));
        tabFragments.add(Noticefragment.newInstance("1"));
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("未读");
        tabTitles.add("已读");
        // setupWithViewPager replaces these tabs with ones titled from the adapter, so their count
        // here is not what decides the tabs shown.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
        tabLayout.setupWithViewPager(mViewPager);
    }


    /**
     * No click is handled on this screen.
     */
    @Override
    public void onMyClick(View view) {
    }
}
