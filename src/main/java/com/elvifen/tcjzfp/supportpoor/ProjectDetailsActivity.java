/*
 * Shows one project from the "ProjectVillageBean" extra as two pager tabs, a basic fragment and a
 * progress fragment, both keyed by the project's id. initData reads the extras, initContent builds
 * the pager and tabs from them, and the tab listener hides the add button on the first tab. On the
 * second tab the add button opens a sheet that starts a picture or audio/video upload screen for
 * the project. JZVideoPlayer playback is released whenever pages scroll or the activity pauses,
 * and back is offered to the player first.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayer;

import com.blankj.utilcode.utils.EmptyUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.elvifen.tcjzfp.adapter.poormanage.TabFragmentPagerAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.fragment.Project_baiscfragment;
import com.elvifen.tcjzfp.fragment.Project_planingfragment;
import com.elvifen.tcjzfp.javabean.Project_Supervision.VillageProjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情界面
 */
public class ProjectDetailsActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.project_tab)
    TabLayout tabLayout;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;

    /**
     * Set in initData and read by initContent and the upload intents, so initData has to have run
     * before either.
     */
    private VillageProjectBean.DataBean.VillageProject villageProject;
    /**
     * Stays null unless the "is_house" extra is non-empty; it is passed unchanged to the basic
     * fragment.
     */
    private String isHouse;

    @Override
    public void initLayout() {
        setContentView(R.layout.view_tab_viewpager);
    }

    @Override
    public void initData() {
        villageProject = (VillageProjectBean.DataBean.VillageProject) getIntent().getSerializableExtra("ProjectVillageBean");
        mContentAdd.setOnClickListener(this);
        if (EmptyUtils.isNotEmpty(getIntent().getStringExtra("is_house"))) {
            isHouse = getIntent().getStringExtra("is_house");
        }

    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitleBar() {
        new TitleBar(this).setTitle("项目细节").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initContent() {
        String itemid = villageProject.getId();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(Project_baiscfragment.newInstance(itemid, isHouse));
        fragmentList.add(Project_planingfragment.newInstance(itemid));

        ArrayList<String> tabTitle = new ArrayList<>();
        tabTitle.add("基本情况");
        tabTitle.add("项目进展");

        // setupWithViewPager below rebuilds the tabs from the pager adapter, which receives
        // tabTitle, so these two blank tabs are replaced by titled ones.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitle));
        tabLayout.setupWithViewPager(viewPager);


        // Selecting tab 0 hides the add button and any other tab shows it. The listener also moves
        // the pager to the chosen tab.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                viewPager.setCurrentItem(pos);
                if (pos == 0) {
                    mContentAdd.setVisibility(View.GONE);
                } else {
                    mContentAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This fires repeatedly while a swipe is in progress, so any playing video is
                // released as soon as the pages start to move.
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.content_add:
                // The button only acts on the progress tab; a click while tab 0 is selected does
                // nothing.
                if (tabLayout.getSelectedTabPosition() == 1) {
                    List<String> itemlist = new ArrayList<>();
                    itemlist.add("图片");
                    itemlist.add("音视频");

                    DialogUIUtils.showCenterSheet(ProjectDetailsActivity.this, itemlist, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence s, int pos) {
                            // Sheet item 0 leads to UploadPicActivity and item 1 to
                            // UploadVideoActivity. Both receive the project id with tag_where
                            // "project" and tag "3".
                            if (pos == 0) {
                                Intent intent = new Intent(ProjectDetailsActivity.this, UploadPicActivity.class);
                                intent.putExtra("projectid", villageProject.getId());
                                intent.putExtra("tag_where", "project");
                                intent.putExtra("tag", "3");
                                startActivity(intent);
                            } else if (pos == 1) {
                                Intent intent = new Intent(ProjectDetailsActivity.this, UploadVideoActivity.class);
                                intent.putExtra("projectid", villageProject.getId());
                                intent.putExtra("tag_where", "project");
                                intent.putExtra("tag", "3");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();
                }
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback so no video keeps running in the background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress reports whether the player consumed the key, for example by leaving full
        // screen. Only when it did not does the activity take the normal back action.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
