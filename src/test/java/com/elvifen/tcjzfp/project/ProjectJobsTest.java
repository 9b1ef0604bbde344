/*
 * Robolectric tests of the project supervision screens, mostly run against the server as zhangsan.
 * They cover the project list with its year and keyword filters, and the drill-down from a project
 * to its villages, a village's projects and one project's details. They also cover adding and
 * deleting progress, load-more after refresh, how amounts are formatted and how statuses are
 * styled. The tests wait on adapter item counts, which include a refresh header and footer, so a
 * count is the data rows plus two, or plus three where a screen also puts a header row in the
 * list. presenterErrorsReachViews instead drives five presenters through a single dynamic proxy
 * that implements every view interface they need.
 */
package com.elvifen.tcjzfp.project;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvifen.tcjzfp.AppTestBase;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectItemBean;
import com.elvifen.tcjzfp.javabean.Project_Supervision.VillageProjectBean;
import com.elvifen.tcjzfp.presenter.PlanPresenter;
import com.elvifen.tcjzfp.presenter.PlanView;
import com.elvifen.tcjzfp.presenter.ProjectItemPresenter;
import com.elvifen.tcjzfp.presenter.ProjectItemView;
import com.elvifen.tcjzfp.presenter.ProjectListPresenter;
import com.elvifen.tcjzfp.presenter.ProjectListView;
import com.elvifen.tcjzfp.presenter.RankPresenter;
import com.elvifen.tcjzfp.presenter.RankView;
import com.elvifen.tcjzfp.presenter.VillageProjectPresenter;
import com.elvifen.tcjzfp.presenter.VillageProjectView;
import com.elvifen.tcjzfp.supportpoor.ProjectDetailsActivity;
import com.elvifen.tcjzfp.supportpoor.ProjectItemActivity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.SpecialProjectActivity;
import com.elvifen.tcjzfp.supportpoor.UploadPicActivity;
import com.elvifen.tcjzfp.supportpoor.VillageProjectActivity;
import com.elvifen.tcjzfp.utils.ApiClient;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectJobsTest extends AppTestBase {

    /** The project list pages on scrolling to its end, filters by year (a scroll before the reply is safe; the filter clears) and by keyword. */
    @Test
    public void listPagesAndFilters() {
        signedIn("zhangsan").findViewById(R.id.home_project).performClick();
        SpecialProjectActivity a = follow(SpecialProjectActivity.class);
        RecyclerView rv = a.findViewById(R.id.project_recy);
        // 12 items are 10 projects plus the refresh header and footer.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertTrue(text(a).contains("村级活动场所\n资金:285万\n将完工"));
        rv.scrollBy(0, 5000);
        // Scrolling to the end loads page 2, which appends 2 projects for 14 items.
        waitFor(() -> rv.getAdapter().getItemCount() == 14);
        pickYear(a, "2017年");
        // The upward scroll happens while the 2017 reply is pending. The count must still settle
        // on that year's 4 rows plus 2, not on pages mixed with the unfiltered list.
        rv.scrollBy(0, -300);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertTrue(text(a).contains("2017年") && text(a).contains("乡村旅游扶贫") && !text(a).contains("村级活动场所"));
        search(a, R.id.customSearchView, "扶贫");
        // The keyword narrows the list to 2 rows, 4 items with header and footer.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertTrue(text(a).contains("易地扶贫搬迁") && !text(a).contains("雨露计划培训"));
        pickYear(a, "全部年份");
        // Choosing all years lifts the year filter, giving 6 rows plus the header and footer.
        waitFor(() -> rv.getAdapter().getItemCount() == 8);
        assertTrue(text(a).contains("电商扶贫项目"));
    }

    /** A project opens its villages, a village its projects, a project its basic facts and progress. */
    @Test
    public void drillDownToProjectDetails() {
        signIn("zhangsan");
        SpecialProjectActivity a = open(SpecialProjectActivity.class);
        // Searching first puts the target project among the loaded rows.
        search(a, R.id.customSearchView, "产业");
        waitForText(a, "产业扶贫专项");
        row(a, "产业扶贫专项").performClick();
        ProjectItemActivity items = follow(ProjectItemActivity.class);
        waitForText(items, "红星村");
        // The item screen shows the project's total amount, its count and the amount of the
        // village row.
        assertTrue(text(items).contains("120万") && text(items).contains("3个") && text(items).contains("30万"));
        // The village row is matched by its town and village name shown together.
        row(items, "西城街道红星村").performClick();
        VillageProjectActivity village = follow(VillageProjectActivity.class);
        waitForText(village, "核桃种植基地");
        waitForText(village, "3个");
        assertTrue(text(village).contains("红星村的项目") && text(village).contains("7.50万"));
        row(village, "核桃种植基地").performClick();
        ProjectDetailsActivity details = follow(ProjectDetailsActivity.class);
        waitForText(details, "红星村一组");
        assertTrue(text(details).contains("核桃种植基地\n资金：\n12.5万") && text(details).contains("进行中"));
        ((TabLayout) details.findViewById(R.id.project_tab)).getTabAt(1).select();
        waitForText(details, "完成苗木栽种");
        assertTrue(text(details).contains("完成土地平整"));
    }

    /** Progress added from the progress tab shows in the reloaded list; a long press deletes it on the server. */
    @Test
    public void addAndDeleteProgress() throws Exception {
        signIn("zhangsan");
        // The details screen is opened directly with a Gson-built village project of id 1 in the
        // intent.
        ProjectDetailsActivity d = open(ProjectDetailsActivity.class, new Intent().putExtra("ProjectVillageBean",
                new Gson().fromJson("{id:'1',name:'核桃种植基地'}", VillageProjectBean.DataBean.VillageProject.class)));
        ((TabLayout) d.findViewById(R.id.project_tab)).getTabAt(1).select();
        UploadPicActivity up = add(d, R.id.content_add, 0, UploadPicActivity.class);
        picture("p.png", new byte[]{1});
        type(up, R.id.upload_et_describe, "完成灌溉管网");
        up.findViewById(R.id.upload_tv_pick).performClick();
        up.findViewById(R.id.upload_btn_submit).performClick();
        row(d, "完成灌溉管网").performLongClick();
        // Confirming the dialog sends the delete request, and the toast reports that it succeeded.
        positive();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reading progress page 1 of project 1 straight from the server checks the deletion there.
        // The added entry is gone and the existing entry is still present.
        String held = new ApiClient(d).getProjectProgress("1", 1).toBlocking().first();
        assertFalse(held.contains("完成灌溉管网"));
        assertTrue(held.contains("完成苗木栽种"));
    }

    /** Rule: load-more after a pull asks for page 2 again, on a project's villages and on a sub-project's progress. */
    @Test
    public void loadMoreAfterRefresh() {
        signIn("zhangsan");
        ProjectItemActivity items = open(ProjectItemActivity.class, new Intent().putExtra("is_house", "0").putExtra("itemdata", new Gson().fromJson(
                "{id:'7',name:'光伏扶贫电站',money:'210.00',status_id:'2',created_time:'1465228800'}", ProjectBean.DataBean.ProjectDataBean.class)));
        ProjectDetailsActivity details = open(ProjectDetailsActivity.class, new Intent().putExtra("ProjectVillageBean",
                new Gson().fromJson("{id:'2',name:'生猪养殖场'}", VillageProjectBean.DataBean.VillageProject.class)));
        RecyclerView[] lists = {items.findViewById(R.id.dynamiac_recycle), list(details, 1)};
        // The project's village list has one header row and the progress list has none, so their
        // base counts differ by one.
        int[] headers = {1, 0};
        for (int i = 0; i < 2; i++) {
            RecyclerView r = lists[i];
            int shown = headers[i] + 2;
            // The first page holds 10 entries.
            waitFor(() -> r.getAdapter().getItemCount() == shown + 10);
            scrollToEnd(r);
            // Load-more appends the single entry of page 2.
            waitFor(() -> r.getAdapter().getItemCount() == shown + 11);
            pull(r);
            waitFor(() -> r.getAdapter().getItemCount() == shown + 10);
            // After the pull has reset the list to page 1, load-more must ask for page 2 again.
            // Asking for page 3 would leave the count at 10 instead of reaching shown + 11. For
            // the village list the counts run 13, 14, 13, 14.
            scrollToEnd(r);
            waitFor(() -> r.getAdapter().getItemCount() == shown + 11);
        }
    }

    /** Rule: whole-number amounts show whole on all four project screens; without is_house a project still lists its villages, and a village search keeps to its results on load more. */
    @Test
    public void wholeAmountsAndSearchPaging() {
        signIn("zhangsan");
        SpecialProjectActivity a = open(SpecialProjectActivity.class);
        search(a, R.id.customSearchView, "饮水");
        // The stored amount 165 is shown with no decimal part.
        assertTrue(text(row(a, "饮水安全工程")).contains("资金:165万"));
        // No is_house extra is given, yet the villages must still be listed.
        ProjectItemActivity items = open(ProjectItemActivity.class, new Intent().putExtra("itemdata", new Gson().fromJson(
                "{id:'2',name:'易地扶贫搬迁',money:'135',status_id:'1',created_time:'1465228800'}", ProjectBean.DataBean.ProjectDataBean.class)));
        assertTrue(text(row(items, "北门镇向阳村")).contains("60万"));
        assertTrue(text(items).contains("135万"));
        // A money value of '40' shows in the header as 40万.
        VillageProjectActivity village = open(VillageProjectActivity.class, village("{id:'2',village_name:'光明村',money:'40',scale:'0.38',created_time:'1465056000'}"));
        View tea = row(village, "茶叶基地");
        assertTrue(text(tea).contains("45万") && text(village).contains("40万"));
        tea.performClick();
        // The details screen keeps the whole-number format of the row it was opened from.
        waitForText(follow(ProjectDetailsActivity.class), "资金：\n45万");

        ProjectItemActivity solar = open(ProjectItemActivity.class, new Intent().putExtra("itemdata", new Gson().fromJson(
                "{id:'7',name:'光伏扶贫电站',money:'210.00',status_id:'2',created_time:'1465228800'}", ProjectBean.DataBean.ProjectDataBean.class)));
        RecyclerView r = solar.findViewById(R.id.dynamiac_recycle);
        // 13 items are 10 villages, the screen's header row, the refresh header and the footer.
        waitFor(() -> r.getAdapter().getItemCount() == 13);
        search(solar, R.id.customSearchView, "五一");
        // The search leaves one village, 4 items.
        waitFor(() -> r.getAdapter().getItemCount() == 4);
        scrollToEnd(r);
        settle();
        // After scrolling to the end and settling, the count is still 4, so load-more kept to the
        // search results.
        assertEquals(4, r.getAdapter().getItemCount());
    }

    /** Rule: status_id 0-3 set the text and colour of project and village-project rows and ProjectItemActivity's header text and image. */
    @Test
    public void statusBranches() {
        signIn("zhangsan");
        SpecialProjectActivity a = open(SpecialProjectActivity.class);
        waitForText(a, "农村道路建设");
        // The four arrays are aligned by status_id 0 to 3: project name, status text, text colour,
        // header image.
        String[] names = {"小额信贷贴息", "教育扶贫资助", "农村道路建设", "村级活动场所"};
        String[] states = {"未开始", "进行中", "已结束", "将完工"};
        int[] colours = {R.color.cycle_gray, R.color.cycle_orange, R.color.cycle_green, R.color.cycle_red};
        int[] images = {R.mipmap.status_no, R.mipmap.status_wait, R.mipmap.status_done, R.mipmap.status_ing};
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            View row = row(a, names[i]);
            TextView status = row.findViewById(R.id.tv_allproject_status);
            assertEquals(states[i], status.getText().toString());
            // The colour is resolved through the activity so that it matches the themed value the
            // row uses.
            assertEquals(a.getColor(colours[i]), status.getCurrentTextColor());
            seen.add(status.getCurrentTextColor());
            row.performClick();
            ProjectItemActivity p = follow(ProjectItemActivity.class);
            waitForText(p, states[i]);
            ImageView image = p.findViewById(R.id.projectitem_imgback);
            // Status 0 sets the header image's drawable, while the others set its background.
            // getCreatedFromResId reports which mipmap resource was used.
            assertEquals(images[i], shadowOf(i == 0 ? image.getDrawable() : image.getBackground()).getCreatedFromResId());
        }
        // Four distinct colours rule out two statuses sharing a colour.
        assertEquals(4, seen.size());
        VillageProjectActivity v = open(VillageProjectActivity.class, village("{id:'1',village_name:'红星村',money:'30.00',scale:'0.25',created_time:'1464969600'}"));
        waitForText(v, "蔬菜大棚");
        // The village's three projects cover statuses 0 to 2 in the same order.
        for (int i = 0; i < 3; i++) {
            TextView status = row(v, new String[]{"蔬菜大棚", "核桃种植基地", "生猪养殖场"}[i]).findViewById(R.id.tv_villageprostaus);
            assertEquals(states[i], status.getText().toString());
            assertEquals(a.getColor(colours[i]), status.getCurrentTextColor());
        }
    }

    /** Rule: a village with no projects still fills VillageProjectActivity's header (onProjectsLoaded gets the empty list). */
    @Test
    public void emptyVillageFillsHeader() {
        signIn("zhangsan");
        // Village 3 has no projects, yet the header must still be filled from the intent's bean.
        VillageProjectActivity v = open(VillageProjectActivity.class, village("{id:'3',town_name:'东城街道',village_name:'团结村',money:'25.00',scale:'0.20',created_time:'1465142400'}"));
        waitForText(v, "团结村的项目");
        // money '25.00' shows as 25万 and scale '0.20' shows as 20%.
        assertTrue(text(v).contains("25万") && text(v).contains("20%"));
    }

    /** Rule: an error reply reaches each project presenter's view error method (PlanPresenter's view has none) and nothing throws. */
    @Test
    public void presenterErrorsReachViews() {
        // Calls are recorded in a copy-on-write list because the presenters' callbacks may append
        // to it while waitFor reads it.
        List<String> calls = new CopyOnWriteArrayList<>();
        // One proxy implements all five view interfaces. Each call is recorded as the method name
        // followed by its first argument, if there is one.
        Object view = Proxy.newProxyInstance(PlanView.class.getClassLoader(), new Class[]{PlanView.class, ProjectListView.class,
                ProjectItemView.class, VillageProjectView.class, RankView.class}, (p, m, args) -> {
            calls.add(m.getName() + (args == null ? "" : args[0]));
            // Returning null is enough for the view methods these presenters call.
            return null;
        });
        android.content.Context c = RuntimeEnvironment.getApplication();
        new PlanPresenter(c, (PlanView) view).loadPlanList("1", 1);
        new ProjectListPresenter(c, (ProjectListView) view).loadProjects(1, null, "", "");
        new ProjectItemPresenter(c, (ProjectItemView) view).loadProjectItems("1", 1, "");
        new VillageProjectPresenter(c, (VillageProjectView) view).loadProjects("1", 1, "");
        new RankPresenter(c, (RankView) view).loadRankList("2", 1);
        // Four calls are expected, one from each presenter except PlanPresenter.
        waitFor(() -> calls.size() == 4);
        List<String> got = new ArrayList<>(calls);
        // Sorting removes the dependence on the order in which the asynchronous replies arrive.
        Collections.sort(got);
        assertEquals(Arrays.asList("onLoadFailed", "showError", "showError", "showMessage登录失效"), got);
    }

    /**
     * Wraps a Gson-parsed village bean as the "villagedata" extra that VillageProjectActivity is
     * opened with.
     */
    private static Intent village(String json) {
        return new Intent().putExtra("villagedata", new Gson().fromJson(json, ProjectItemBean.DataBean.ListProjectBean.class));
    }

    /** Opens the year picker and taps the entry showing the year. */
    private static void pickYear(SpecialProjectActivity a, String year) {
        // Tapping this image opens the year picker dialog.
        a.findViewById(R.id.image_heart).performClick();
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            // Matching views are searched for in the latest dialog's decor view and collected into
            // found. The test polls until the dialog shows an entry with the year's text.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, year, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        ListView years = (ListView) found.get(0).getParent();
        // The click goes through the ListView's item handler at the entry's own position, as a
        // real tap on that entry would.
        years.performItemClick(found.get(0), years.getPositionForView(found.get(0)), 0);
    }

    private static void search(android.app.Activity a, int id, String keyword) {
        // The custom search view holds its EditText as its first child.
        EditText box = (EditText) ((ViewGroup) a.findViewById(id)).getChildAt(0);
        box.setText(keyword);
        // Firing the search editor action stands in for the keyboard's search key, which starts
        // the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
