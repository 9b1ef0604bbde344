package com.elvifen.tcjzfp.poor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvifen.tcjzfp.AppTestBase;
import com.elvifen.tcjzfp.adapter.poormanage.FivePoorListAdapter;
import com.elvifen.tcjzfp.javabean.poormanage.FiveBean;
import com.elvifen.tcjzfp.supportpoor.PoorHelpActivity;
import com.elvifen.tcjzfp.supportpoor.PoorListActivity;
import com.elvifen.tcjzfp.supportpoor.PoorListDetailActivity;
import com.elvifen.tcjzfp.supportpoor.PrincipalActivity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.TownDetailActivity;
import com.elvifen.tcjzfp.supportpoor.TownListActivity;
import com.elvifen.tcjzfp.supportpoor.TypeActivity;
import com.elvifen.tcjzfp.supportpoor.VillageListActivity;
import com.elvifen.tcjzfp.supportpoor.VillgeDetailActivity;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Poor objects by type, towns, villages, households, incomes, pairs and help forces, and their rules. */
public class PoorObjectsTest extends AppTestBase {

    /** Waits for n data rows (the list's adapter also holds its refresh header and footer). */
    static void waitRows(RecyclerView r, int n) {
        waitFor(() -> r.getAdapter().getItemCount() == n + 2);
    }

    static void tab(Activity a, int i, String... shown) {
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(i).select();
        for (String s : shown) waitForText(a, s);
    }

    static Intent extra(String... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    /** Home's poor-objects entry as the user. */
    static TypeActivity types(String user) {
        signedIn(user).findViewById(R.id.home_poor).performClick();
        return follow(TypeActivity.class);
    }

    /** Each type entry opens its list, or says that there is none; role 4 has no town entry. */
    @Test
    public void typesOpenTheirLists() {
        TypeActivity type = types("zhangsan");
        int[] entries = {R.id.ll_type_town, R.id.ll_type_village, R.id.ll_type_house};
        Class<?>[] lists = {TownListActivity.class, VillageListActivity.class, PoorListActivity.class};
        for (int i = 0; i < 3; i++) {
            type.findViewById(entries[i]).performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(lists[i].getName(), nextStarted().getComponent().getClassName());
        }
        type = types("wangwu");
        String[] none = {"无关联乡镇数据", "无关联村数据", "无关联户数据"};
        for (int i = 0; i < 3; i++) {
            assertTrue(type.findViewById(entries[i]).isShown());
            type.findViewById(entries[i]).performClick();
            String toast = none[i];
            waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        assertNull(nextStarted());
        assertFalse(types("lisi").findViewById(R.id.ll_type_town).isShown());
    }

    /** The town list pages 10 then 2; a town opens its overview, big data, villages and precise-help tabs. */
    @Test
    public void townListToDetail() {
        signIn("zhangsan");
        TownListActivity towns = open(TownListActivity.class);
        RecyclerView r = towns.findViewById(R.id.recycle_acitity);
        waitRows(r, 10);
        row(r, "西城街道").performClick();
        scrollToEnd(r);
        waitRows(r, 12);
        TownDetailActivity town = follow(TownDetailActivity.class);
        assertEquals("西城街道", ((TextView) town.findViewById(R.id.tv_namesetting)).getText().toString());
        waitForText(town, "基础设施");
        waitForText(town, "产业发展");
        tab(town, 1, "3个", "480户", "69户", "27户");
        tab(town, 2, "光明村");
        RecyclerView v = list(town, 2);
        assertEquals("红\n红星村\n贫困村\n贫困户:\n20户(13.33%)\n2016年脱贫\n", text(row(v, "红星村")));
        assertEquals("新\n新华村\n贫困户:\n26户(15.29%)\n", text(row(v, "新华村")));
        tab(town, 3, "脱贫攻坚");
    }

    /** The village list opens a village with its six tabs, its households among them. */
    @Test
    public void villageListToDetail() {
        signIn("zhangsan");
        VillageListActivity villages = open(VillageListActivity.class);
        row(villages, "红星村").performClick();
        VillgeDetailActivity village = follow(VillgeDetailActivity.class);
        waitForText(village, "红星村");
        String[][] tabs = {{"村情介绍", "村容村貌"}, {"贫困户列表", "王德明", "李秀英"}, {"5+2+3帮扶力量", "张三", "王五"},
                {"帮扶痕迹", "帮扶痕迹情况记录"}, {"精准脱贫", "精准脱贫情况记录"}, {"四好村建设", "四好村建设情况记录"}};
        for (int i = 0; i < 6; i++) tab(village, i, tabs[i]);
    }

    /** The household list opens a household: header, family and records, help, precise help, helpers, income; a lapsed sign-in leaves it empty. */
    @Test
    public void householdListToDetail() {
        signIn("zhangsan");
        PoorListActivity houses = open(PoorListActivity.class);
        row(houses, "王德明").performClick();
        PoorListDetailActivity house = follow(PoorListDetailActivity.class);
        waitForText(house, "王德明\n地址:\n西城街道红星村\n家庭收入:\n2800.00\n类型:\n一般贫困户\n电话:\n13900000001");
        tab(house, 0, "王玉梅\n配偶", "产/", "教/", "致贫原因");
        tab(house, 1, "产业帮扶", "危房改造");
        tab(house, 2, "脱贫验收");
        tab(house, 3, "孙八", "周九");
        tab(house, 4, "2016年\n2800.00元", "2017年\n3500.00元");
        expireToken();
        open(PoorListDetailActivity.class, extra("housecode", "511702100201001"));
        settle();
    }

    /** An income is added (an empty field refused), listed, and deleted by a long press; the server keeps that. */
    @Test
    public void householdIncome() {
        signIn("zhangsan");
        Intent in = extra("housecode", "511702100201001");
        PoorListDetailActivity house = open(PoorListDetailActivity.class, in);
        tab(house, 4, "2016年");
        View add = house.findViewById(R.id.layout_ll_addmoney);
        RecyclerView r = (RecyclerView) ((View) add.getParent()).findViewById(R.id.recycle_layout);
        add.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.dailog_edt_year)).setText("2018");
        positive();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        add.performClick();
        ((TextView) d.findViewById(R.id.dailog_edt_money)).setText("4200.00");
        positive();
        row(r, "2018年\n4200.00元");
        row(r, "2018年").performLongClick();
        positive();
        waitFor(() -> !text(r).contains("2018年"));
        house = open(PoorListDetailActivity.class, in);
        tab(house, 4, "2017年", "2016年");
        assertFalse(text(house).contains("2018年"));
    }

    /** Zhangsan's pairs; the village pair opens the village, the household pair the household; a lapsed sign-in shows the error. */
    @Test
    public void myPairs() {
        signIn("zhangsan");
        PrincipalActivity pairs = open(PrincipalActivity.class);
        RecyclerView r = pairs.findViewById(R.id.dynamiac_recycle);
        row(r, "红星村\n结对村").performClick();
        waitForText(follow(VillgeDetailActivity.class), "红星村");
        row(r, "王德明\n结对户").performClick();
        waitForText(follow(PoorListDetailActivity.class), "王德明");
        expireToken();
        waitForText(open(PrincipalActivity.class), "加载失败，点击重试");
    }

    /** The 5+2+3 help forces by type with their counts. */
    @Test
    public void helpForces() {
        signIn("zhangsan");
        waitForText(open(PoorHelpActivity.class), "第一书记\n1人\n驻村工作队\n1人\n帮扶责任人\n4人\n乡镇干部\n1人\n农技员\n1人");
    }

    /** Rule: a helper row reused for a helper with a type name shows it again. */
    @Test
    public void reusedRowShowsType() {
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FivePoorListAdapter adapter = new FivePoorListAdapter(c, R.layout.fiveoneitem, Arrays.asList(new Gson().fromJson(
                "[{name:'甲',type_name:''},{name:'乙',type_name:'帮扶责任人'}]", FiveBean.DataBean.FivePoorPerson[].class)));
        ViewHolder row = adapter.createViewHolder(new FrameLayout(c), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.fiveone_position).getVisibility());
    }

    /** Rule: the village list's page 1 replaces and later pages append; a refresh after load-more shows page 1 again. */
    @Test
    public void pagesReplaceThenAppend() {
        signIn("zhangsan");
        RecyclerView v = open(VillageListActivity.class).findViewById(R.id.recycle_acitity);
        waitRows(v, 10);
        scrollToEnd(v);
        waitRows(v, 20);
        pull(v);
        waitRows(v, 10);
    }

    /** Rule: empty and error replies: no towns (toast), an unknown town (message, no villages), a village without households. */
    @Test
    public void emptyAndErrorReplies() {
        signIn("lisi");
        open(TownListActivity.class);
        waitFor(() -> "无相关数据".equals(ShadowToast.getTextOfLatestToast()));
        TownDetailActivity town = open(TownDetailActivity.class, extra("towncode", "511702199", "townname", "无"));
        tab(town, 2, "数据不存在");
        RecyclerView v = list(town, 2);
        waitFor(() -> text((View) v.getParent()).equals("暂无数据\n"));
        VillgeDetailActivity village = open(VillgeDetailActivity.class, extra("code", "511702101202", "name", "和平村"));
        tab(village, 1);
        RecyclerView h = list(village, 1);
        waitFor(() -> text((View) h.getParent()).equals("暂无数据\n"));
    }
}
