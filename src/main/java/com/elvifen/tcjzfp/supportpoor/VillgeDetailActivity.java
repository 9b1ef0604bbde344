/*
 * Shows one village, keyed by the "code" intent extra, as a scrollable strip of six tabbed pages,
 * with a follow toggle in the header bar and an add button that opens picture or video upload
 * screens. The name label starts from the "name" extra and is replaced by the presenter's result
 * when the screen was opened with scanTag "yes". The follow state is read from the local FollowDao
 * table when the title bar is built and kept in step with FollowAction results. What the add
 * button does depends on the selected tab, and video playback is released on paging, pausing and
 * back presses.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.blankj.utilcode.utils.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.elvifen.tcjzfp.adapter.poormanage.TabFragmentPagerAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.HeaderBar;
import com.elvifen.tcjzfp.entity.FollowEntity;
import com.elvifen.tcjzfp.dao.FollowDao;
import com.elvifen.tcjzfp.request.FollowAction;
import com.elvifen.tcjzfp.request.FollowCallback;
import com.elvifen.tcjzfp.presenter.TownPresenter;
import com.elvifen.tcjzfp.presenter.VillageView;
import com.elvifen.tcjzfp.fragment.poormanage.BasicFragment;
import com.elvifen.tcjzfp.fragment.poormanage.FiveFragment;
import com.elvifen.tcjzfp.fragment.poormanage.PoorListFragment;
import com.elvifen.tcjzfp.javabean.VillagegetOneBean;

import java.util.ArrayList;
import java.util.List;

public class VillgeDetailActivity extends BaseActivity implements VillageView{
	@Bind(R.id.tv_namesetting)
	TextView mVollgeName;
	@Bind(R.id.tab_layout)
	TabLayout mTabLayout;
	@Bind(R.id.viewPager)
	ViewPager mViewPager;
	@Bind(R.id.content_add)
	ImageButton activityPorAdd;
	/**
	 * Village code from the "code" extra; it keys the follow records, goes to every tab fragment
	 * and is sent as "codeadd" to the upload screens.
	 */
	private String villageCode;
	private String villageName;
	private HeaderBar titleBar;
	private TownPresenter villagePresenter;
	@Override
	public void initLayout() {
		setContentView(R.layout.activity_tab_viewpager);
	}

	@Override
	public void initData() {
		villagePresenter=new TownPresenter(this,this);
		// The activity itself is registered as the button's listener; the branch for content_add
		// lives in onMyClick.
		activityPorAdd.setOnClickListener(this);
		villageCode=getIntent().getStringExtra("code");
		villageName=getIntent().getStringExtra("name");
		// "yes".equals keeps a missing scanTag extra from throwing; only scan launches fetch the
		// name through the presenter, others rely on the "name" extra shown in initView.
		if("yes".equals(getIntent().getStringExtra("scanTag")))
		{
			villagePresenter.fetchVillageInfo(villageCode);
		}

	}

	/**
	 * Presenter callback: overwrites the label with the name inside the fetched bean, so on scan
	 * launches the fetched name wins once it arrives.
	 */
	@Override
	public void showVillageInfo(VillagegetOneBean villagegetOneBean) {
		mVollgeName.setText(villagegetOneBean.getData().getInfo().getName());
	}

	@Override
	public void initView() {
		mVollgeName.setText(villageName);
	}

	@Override
	public void initTitleBar() {
		titleBar = new HeaderBar(this);
		titleBar.setTitle("通川区精准扶贫信息平台").setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VillgeDetailActivity.this.finish();
			}
		});
		//判断是否关注过
		final FollowDao followDao=FollowDao.getInstance(this);
		// Scans every stored follow record; the first whose object code equals villageCode marks
		// the header as followed, otherwise the right text is left unchanged.
		List<FollowEntity> attentions=followDao.queryAll();
		for (int i = 0; i < attentions.size(); i++) {
			if (attentions.get(i).getObject_code().equals(villageCode)) {
				titleBar.setRightText("已关注");
				break;
			}
		}
		// The toggle goes by the current right text: exactly "+关注" (follow) sends a follow, any
		// other text such as "已关注" (followed) sends a cancel. The text and the local table change
		// only when the callback message equals the expected success string, so any other reply
		// leaves both as they were.
		titleBar.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (titleBar.getRightText().equals("+关注")) {
					FollowAction followAction=new FollowAction(VillgeDetailActivity.this, new FollowCallback() {
						@Override
						public void onResult(String msg) {
							if (msg.equals("关注成功")) {
								titleBar.setRightText("已关注");
								ToastUtils.showShortToast("关注成功");
								// The record id is Long.parseLong(villageCode), so the code must
								// be a decimal that fits in a long or this throws
								// NumberFormatException; "2" is the same type passed to follow
								// below.
								FollowEntity followEntity=new FollowEntity(Long.parseLong(villageCode),villageCode,"2");
								followDao.insert(followEntity);
							}
						}
					});
					followAction.follow("2",villageCode);
				}else {
					FollowAction followAction=new FollowAction(VillgeDetailActivity.this, new FollowCallback() {
						@Override
						public void onResult(String msg) {
							if (msg.equals("取消关注成功")) {
								titleBar.setRightText("+关注");
								ToastUtils.showShortToast("取消了关注");
								// Mirrors the record inserted on follow: same id, code and type.
								FollowEntity followEntity=new FollowEntity(Long.parseLong(villageCode),villageCode,"2");
								followDao.delete(followEntity);
							}
						}
					});
					followAction.cancelFollow(villageCode);
				}

			}
		});
	}

	@Override
	public void initContent() {
		// Order fixes the tab positions. 0, 3 and 5 are BasicFragment with last argument "1", "2"
		// and "4". 1 is PoorListFragment, 2 is FiveFragment, and 4 is BasicFragment with
		// "3".
		ArrayList<Fragment> fragmentList=new ArrayList<>();
		// The middle argument "3" equals the codetypeTag sent by the upload intents in onMyClick.
		fragmentList.add(BasicFragment.newInstance(villageCode,"3","1"));
		fragmentList.add(PoorListFragment.newInstance(villageCode));
		fragmentList.add(FiveFragment.newInstance(villageCode));
		fragmentList.add(BasicFragment.newInstance(villageCode,"3","2"));
		fragmentList.add(BasicFragment.newInstance(villageCode,"3","3"));
		fragmentList.add(BasicFragment.newInstance(villageCode,"3","4"));

		// titleList must stay in step with fragmentList by index, since both go to the adapter
		// together and onTabSelected and onMyClick test raw positions.
		ArrayList<String> titleList=new ArrayList<>();
		titleList.add("村情介绍");
		titleList.add("贫困户列表");
		titleList.add("5+2+3帮扶力量");
		titleList.add("帮扶痕迹");
		titleList.add("精准脱贫");
		titleList.add("四好村建设");
		mTabLayout.addTab(mTabLayout.newTab());
		mTabLayout.addTab(mTabLayout.newTab());
		mTabLayout.addTab(mTabLayout.newTab());
		mTabLayout.addTab(mTabLayout.newTab());
		mTabLayout.addTab(mTabLayout.newTab());
		mTabLayout.addTab(mTabLayout.newTab());
		mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titleList));
		mTabLayout.setupWithViewPager(mViewPager);
		mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				final int currentItem = tab.getPosition();
				mViewPager.setCurrentItem(currentItem);
				// Positions 1 and 2 have no upload branch in onMyClick, so the add button is
				// hidden there; selecting position 3, for example, shows it again.
				if(currentItem==1||currentItem==2){
					activityPorAdd.setVisibility(View.GONE);
				}else{
					activityPorAdd.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Called repeatedly while a page is dragged or settles, so a playing video stops
				// as soon as the user starts paging away.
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
		switch (v.getId()){
			case R.id.content_add:
				Log.v("------","id"+mTabLayout.getSelectedTabPosition());
				// Positions 0, 3, 4 and 5 each open the same two-item sheet (pictures,
				// audio/video); the ifs test distinct positions, so at most one runs.
				if (mTabLayout.getSelectedTabPosition() == 0) {
					final List list = new ArrayList<>();
					list.add("图片");
					list.add("音视频");
					DialogUIUtils.showCenterSheet(VillgeDetailActivity.this, list, new DialogUIItemListener() {
						@Override
						public void onItemClick(CharSequence selectInfo, int index) {
							// Index 0 opens UploadPicActivity and index 1 UploadVideoActivity with
							// identical extras. "group" equals the last argument of the tab's
							// BasicFragment (tab 0 gives "1", 3 gives "2", 4 gives "3", 5 gives
							// "4"), while "tag" is "1" for tabs 0 and 4 and "2" for tabs 3 and 5.
							if (index == 0) {
								Intent picIntent=new Intent(VillgeDetailActivity.this,UploadPicActivity.class);
								picIntent.putExtra("group","1");
								picIntent.putExtra("codeadd",villageCode);
								picIntent.putExtra("codetypeTag","3");
								picIntent.putExtra("tag","1");
								picIntent.putExtra("tag_where","basic");
								startActivity(picIntent);
							}else if (index==1) {
								Intent vedioIntent=new Intent(VillgeDetailActivity.this,UploadVideoActivity.class);
								vedioIntent.putExtra("group","1");
								vedioIntent.putExtra("codeadd",villageCode);
								vedioIntent.putExtra("codetypeTag","3");
								vedioIntent.putExtra("tag","1");
								vedioIntent.putExtra("tag_where","basic");
								startActivity(vedioIntent);
							}
						}
					}).show();
				}if (mTabLayout.getSelectedTabPosition() == 3){
					final List list = new ArrayList<>();
					list.add("图片");
					list.add("音视频");
					DialogUIUtils.showCenterSheet(VillgeDetailActivity.this, list, new DialogUIItemListener() {
						@Override
						public void onItemClick(CharSequence selectInfo, int index) {
							// Same as tab 0 except group "2" and tag "2".
							if (index==0) {
								Intent picIntent=new Intent(VillgeDetailActivity.this,UploadPicActivity.class);
								picIntent.putExtra("group","2");
								picIntent.putExtra("codeadd",villageCode);
								picIntent.putExtra("codetypeTag","3");
								picIntent.putExtra("tag","2");
								picIntent.putExtra("tag_where","basic");
								startActivity(picIntent);
							}else if(index==1){
								Intent vedioIntent=new Intent(VillgeDetailActivity.this,UploadVideoActivity.class);
								vedioIntent.putExtra("group","2");
								vedioIntent.putExtra("codeadd",villageCode);
								vedioIntent.putExtra("codetypeTag","3");
								vedioIntent.putExtra("tag","2");
								vedioIntent.putExtra("tag_where","basic");
								startActivity(vedioIntent);
							}
						}
					}).show();
				}if (mTabLayout.getSelectedTabPosition() == 4){
					final List list = new ArrayList<>();
					list.add("图片");
					list.add("音视频");
					DialogUIUtils.showCenterSheet(VillgeDetailActivity.this, list, new DialogUIItemListener() {
						@Override
						public void onItemClick(CharSequence selectInfo, int index) {
							// Same as tab 0 except group "3".
							if (index == 0) {
								Intent picIntent=new Intent(VillgeDetailActivity.this,UploadPicActivity.class);
								picIntent.putExtra("group","3");
								picIntent.putExtra("codeadd",villageCode);
								picIntent.putExtra("codetypeTag","3");
								picIntent.putExtra("tag","1");
								picIntent.putExtra("tag_where","basic");
								startActivity(picIntent);
							}else if(index==1){
								Intent vedioIntent=new Intent(VillgeDetailActivity.this,UploadVideoActivity.class);
								vedioIntent.putExtra("group","3");
								vedioIntent.putExtra("codeadd",villageCode);
								vedioIntent.putExtra("codetypeTag","3");
								vedioIntent.putExtra("tag","1");
								vedioIntent.putExtra("tag_where","basic");
								startActivity(vedioIntent);
							}
						}
					}).show();
				}if (mTabLayout.getSelectedTabPosition() == 5){
					final List list = new ArrayList<>();
					list.add("图片");
					list.add("音视频");
					DialogUIUtils.showCenterSheet(VillgeDetailActivity.this, list, new DialogUIItemListener() {
						@Override
						public void onItemClick(CharSequence selectInfo, int index) {
							// Same as tab 0 except group "4" and tag "2".
							if (index == 0) {
								Intent picIntent=new Intent(VillgeDetailActivity.this,UploadPicActivity.class);
								picIntent.putExtra("group","4");
								picIntent.putExtra("codeadd",villageCode);
								picIntent.putExtra("codetypeTag","3");
								picIntent.putExtra("tag","2");
								picIntent.putExtra("tag_where","basic");
								startActivity(picIntent);
							}else if(index==1){
								Intent vedioIntent=new Intent(VillgeDetailActivity.this,UploadVideoActivity.class);
								vedioIntent.putExtra("group","4");
								vedioIntent.putExtra("codeadd",villageCode);
								vedioIntent.putExtra("codetypeTag","3");
								vedioIntent.putExtra("tag","2");
								vedioIntent.putExtra("tag_where","basic");
								startActivity(vedioIntent);
							}
						}
					}).show();
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after the base teardown; the bound fields are null from here on.
		ButterKnife.unbind(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JZVideoPlayer.releaseAllVideos();
	}

	@Override
	public void onBackPressed() {
		// When the player reports that it handled the back press by returning true, the activity
		// stays open; otherwise normal back handling runs.
		if (JZVideoPlayer.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding looks up views in the content view current at this moment, so the layout must
		// already be set; @Bind fields are null before this line.
		ButterKnife.bind(this);
	}
}
