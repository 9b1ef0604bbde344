/*
 * Robolectric tests that drive the news and notice screens against the server and check their tab
 * labels, list paging, pull-to-refresh and the exhibit page a row opens. openRow is shared by both
 * screen tests. It clicks a data row, checks the extras of the intent that was started, then
 * follows into WebViewActivity and compares the URL its WebView last loaded. reusedRowDropsCover
 * needs no server: it builds NewsListAdapter from Gson-parsed beans and binds one view holder
 * twice, as a recycled row would be.
 */
package com.elvifen.tcjzfp.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvifen.tcjzfp.AppTestBase;
import com.elvifen.tcjzfp.adapter.news.NewsListAdapter;
import com.elvifen.tcjzfp.javabean.NewsBean;
import com.elvifen.tcjzfp.supportpoor.NewsActivity;
import com.elvifen.tcjzfp.supportpoor.NoticeActivity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.WebViewActivity;

import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsNoticeTest extends AppTestBase {

    /** Taps the row and checks the exhibit page WebViewActivity then loads for it. */
    static void openRow(RecyclerView list, int row, String id, String type) {
        // The adapter puts a refresh header at position 0, so data row n sits at adapter position
        // n + 1.
        list.findViewHolderForAdapterPosition(row + 1).itemView.performClick();
        // Peeking reads the started intent without taking it off Robolectric's queue of started
        // activities.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(id, next.getStringExtra("newdata"));
        assertEquals(type, next.getStringExtra("datatype"));
        WebView web = (WebView) follow(WebViewActivity.class).findViewById(R.id.webview_dynamic);
        // The URL carries the row's id, user_id 1 and the row's type. For example, notice 5 of
        // type 2 gives ...exhibit?id=5&user_id=1&type=2.
        assertEquals("http://exhibit-server.example/Server/Home/index/exhibit?id=" + id + "&user_id=1&type=" + type,
                shadowOf(web).getLastLoadedUrl());
    }

    /** Both news screens show their tabs; type "4" pages 10 + 2 and a pull shows page 1 again; an item opens its exhibit page, whose loading dialog goes with the screen. */
    @Test
    public void newsTabsPagingAndPage() {
        signIn("zhangsan");
        NewsActivity policy = open(NewsActivity.class, new Intent().putExtra("newtypeid", "leader"));
        // text() joins the screen's visible strings with newlines, so this checks the three tab
        // labels in order.
        assertTrue(text(policy).contains("攻坚政策\n国家政策\n省级政策"));
        waitFor(() -> text(list(policy, 0)).contains("国家精准扶贫政策解读"));

        NewsActivity news = open(NewsActivity.class, new Intent().putExtra("newtypeid", "dynamic"));
        assertTrue(text(news).contains("攻坚动态\n领导动态\n工作简报\n综合信息\n乡镇新闻"));
        RecyclerView list = list(news, 0);
        // 12 items are the first page of 10 news rows plus the refresh header and the load-more
        // footer.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(text(list).contains("领导调研扶贫工作（1）"));
        assertFalse(text(list).contains("工作简报"));
        // Scrolling past the end triggers load-more, which appends the 2 rows of page 2, giving 14
        // items.
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        list.scrollBy(0, 5000);
        // The second scroll brings the last appended item, number 12, into view.
        waitFor(() -> text(list).contains("领导调研扶贫工作（12）"));
        pull(list);
        // The pull reloads page 1 in place of both pages, so the count drops back to 12. The test
        // also waits for position 1 to be laid out, because openRow clicks that view holder.
        waitFor(() -> list.getAdapter().getItemCount() == 12 && list.findViewHolderForAdapterPosition(1) != null);
        // Data row 0 is news id 1 of type 1.
        openRow(list, 0, "1", "1");
        // The page is built here with its own controller so that the test can drive its lifecycle
        // to destroy.
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("newdata", "1")).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        page.pause().stop().destroy();
        // Destroying the page must dismiss the loading dialog it showed on setup.
        assertFalse(loading.isShowing());
    }

    /** Rule: a row reused for a news item without a cover shows no picture. */
    @Test
    public void reusedRowDropsCover() {
        // Inflating the row layout needs the app theme, which the bare application context does
        // not carry.
        Context app = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        NewsListAdapter adapter = new NewsListAdapter(app, R.layout.item_news, Arrays.asList(new Gson().fromJson(
                "[{created_time:'1500000000',cover:'Uploads/news1.png'},{created_time:'1500000000',cover:''}]", NewsBean.DataBean.NewBean[].class)));
        // A single holder is created and then bound to both items, as a recycled row would be.
        ViewHolder row = adapter.createViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        ImageView cover = row.itemView.findViewById(R.id.iv_newspic);
        assertNotNull(cover.getDrawable());
        adapter.bindViewHolder(row, 1);
        // Binding the coverless item must clear the picture left over from the first binding.
        assertNull(cover.getDrawable());
    }

    /** All / unread / read notices of the user; an unread one opens its exhibit page. */
    @Test
    public void noticeTabsAndPage() {
        signIn("zhangsan");
        NoticeActivity notices = open(NoticeActivity.class);
        assertTrue(text(notices).contains("消息通知\n全部\n未读\n已读"));
        // Each string lists the notice ids shown on one tab: all, unread, read. For example, "245"
        // means notices 2, 4 and 5 are unread.
        String[] shown = {"12345", "245", "13"};
        String[] titles = {"关于开展贫困户信息核查的通知", "平台系统升级通知", "关于召开年度总结会的通知", "关于上报脱贫档案的通知", "新版本发布通知"};
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView list = list(notices, tab);
            String want = shown[tab];
            // The expected count is the number of ids plus the header and footer, so the unread
            // tab has 3 + 2 = 5 items.
            waitFor(() -> list.getAdapter().getItemCount() == want.length() + 2);
            String rows = text(list);
            for (int id = 1; id <= 5; id++) {
                // A title must appear exactly when its id is in the tab's string; the title
                // doubles as the failure message.
                assertEquals(titles[id - 1], want.contains("" + id), rows.contains(titles[id - 1]));
            }
        }
        RecyclerView unread = list(notices, 1);
        assertTrue(text(unread).contains("新版本发布通知\n未读\n平台通知"));
        // The first unread row is notice 5, which opens with type 2.
        openRow(unread, 0, "5", "2");
    }
}
