/*
 * Home screen that first checks for a saved login, then wires the eight entry buttons, places a
 * ranking fragment and fills a banner from news covers. Without an access token it opens
 * LoginActivity and closes itself before any of that setup runs. Clicks on the entries and on the
 * back view all land in onMyClick, which opens the matching screen.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.fragment.RankFragment;
import com.elvifen.tcjzfp.javabean.NewsBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;
import com.elvifen.tcjzfp.utils.BannerImageLoader;
import com.elvifen.tcjzfp.utils.LoginSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：轮播图、各功能入口和乡镇排行。未登录时转到登录页。
 */
public class HomeActivity extends BaseActivity {

    /**
     * Each id here gets this activity as its click listener in initData, and every one has a case
     * in onMyClick, so adding an entry needs both.
     */
    private static final int[] ENTRIES = {R.id.home_poor, R.id.home_project, R.id.home_dynamic, R.id.home_policy,
            R.id.home_principal, R.id.home_help, R.id.home_discipline, R.id.home_usercenter};

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_home);
    }

    @Override
    public void initData() {
        if (EmptyUtils.isEmpty(LoginSession.getInstance(this).getLogin().getAccess_token())) {
            openActivity(LoginActivity.class);
            finish();
            // Returning keeps the listeners, the fragment and the banner request from being set up
            // on a screen that is already finishing.
            return;
        }
        new TitleBar(this).setTitle("精准扶贫").setLeftClickListener(this);
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
        // Replaces whatever is in the home_rank container with a new ranking fragment each time
        // initData runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_rank, RankFragment.newInstance("2")).commit();
        loadBanner();
    }

    @Override
    public void initView() {

    }

    /**
     * The covers of the first page of 领导动态 (news type "4"); relative covers get the prefix of NewsListAdapter.
     */
    private void loadBanner() {
        // No onFail is overridden, so a failed request leaves the banner without pages.
        new Reply<NewsBean>(NewsBean.class) {
            @Override
            protected void onData(NewsBean bean) {
                List<String> covers = new ArrayList<>();
                for (NewsBean.DataBean.NewBean news : bean.getData().getNews()) {
                    String cover = news.getCover();
                    if (EmptyUtils.isNotEmpty(cover)) {
                        // A cover starting with "http", which also matches "https", is used as is.
                        // Any other cover is appended to the fixed server prefix, so "img/a.jpg"
                        // becomes that prefix followed by "img/a.jpg". Empty covers were skipped
                        // above, so the banner can have fewer pages than there are news items.
                        covers.add(cover.startsWith("http") ? cover : "http://app.example/Server/index.php/api/../../../" + cover);
                    }
                }
                ((ConvenientBanner) findViewById(R.id.home_banner)).setPages(new CBViewHolderCreator<BannerImageLoader>() {
                    @Override
                    public BannerImageLoader createHolder() {
                        return new BannerImageLoader();
                    }
                }, covers);
            }
        }.load(new ApiClient(this).getNewsList("4", 1, 1));
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.img_leftback:
                finish();
                break;
            case R.id.home_poor:
                Intent intent = new Intent(this, TypeActivity.class);
                // role_id is converted with String.valueOf, so TypeActivity receives it as a
                // string extra.
                intent.putExtra("roleid", String.valueOf(LoginSession.getInstance(this).getLogin().getRole_id()));
                startActivity(intent);
                break;
            case R.id.home_project:
                openActivity(SpecialProjectActivity.class);
                break;
            case R.id.home_dynamic:
                // Both news entries open NewsActivity and differ only in the "newtypeid" extra.
                startActivity(new Intent(this, NewsActivity.class).putExtra("newtypeid", "dynamic"));
                break;
            case R.id.home_policy:
                startActivity(new Intent(this, NewsActivity.class).putExtra("newtypeid", "leader"));
                break;
            case R.id.home_principal:
                openActivity(PrincipalActivity.class);
                break;
            case R.id.home_help:
                openActivity(PoorHelpActivity.class);
                break;
            case R.id.home_discipline:
                openActivity(WebShowActivity.class);
                break;
            case R.id.home_usercenter:
                openActivity(UserCenterActivity.class);
                break;
            default:
                break;
        }
    }
}
