/*
 * End-to-end Robolectric tests that drive the app's town, village and household screens against
 * the server: following, search with history, adding and deleting records, paging, head photo
 * upload, and the picture viewer and video player. The helpers work together. api posts a route
 * with the signed-in user's id and token plus extra pairs, and parses the reply; titles reads
 * record titles through it. popup and popupAfter wait for a fresh dropdown, tapFollow toggles the
 * title button, and followed reads the local follow table. Each test calls signIn first, because
 * api reads the stored login. RecordRulesTest reuses TOWN and titles.
 */
package com.elvifen.tcjzfp.records;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.elvifen.tcjzfp.AppTestBase;
import com.elvifen.tcjzfp.dao.FollowDao;
import com.elvifen.tcjzfp.dao.SearchHistoryDao;
import com.elvifen.tcjzfp.entity.FollowEntity;
import com.elvifen.tcjzfp.entity.SearchHistory;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.supportpoor.*;
import com.elvifen.tcjzfp.utils.LoginSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RecordJobsTest extends AppTestBase {
    /**
     * Each code starts with the one above it: VILLAGE begins with TOWN, and HOUSE begins with
     * VILLAGE.
     */
    static final String TOWN = "511702100", VILLAGE = "511702100201", HOUSE = "511702100201001";

    /** A call to the stand-in server as the signed-in user. */
    static JsonObject api(String route, String... kv) throws Exception {
        // This reads the login that signIn stored, so call it only after signIn, as every caller
        // here does.
        LoginBean.DataBean u = LoginSession.getInstance(RuntimeEnvironment.getApplication()).getLogin();
        BaseRequest r = OkGo.post("http://server.example/Server/index.php/api/" + route).params("user_id", u.getUser_id()).params("access_token", u.getAccess_token());
        // kv holds name and value in turns, so ("page", "1") adds page=1. An odd count reads past
        // the end of kv.
        for (int i = 0; i < kv.length; i += 2) r.params(kv[i], kv[i + 1]);
        // execute runs the request on the test thread, and the reply must be a JSON object.
        return JsonParser.parseString(r.execute().body().string()).getAsJsonObject();
    }

    static List<String> titles(String code, String type, String group) throws Exception {
        List<String> out = new ArrayList<>();
        // Only page 1 is read, and titles keep the server's order, which the tests check as newest
        // first.
        api("detailed/lists", "code", code, "code_type", type, "group", group, "page", "1").getAsJsonObject("data")
                .getAsJsonArray("detail").forEach(e -> out.add(e.getAsJsonObject().get("title").getAsString()));
        return out;
    }

    static ListView popupAfter(PopupWindow before) {
        // The popup must be a different window from before and must be showing, so a dropdown
        // still open from earlier is not taken as the new one. A before of null accepts the first
        // popup shown.
        waitFor(() -> popup() != null && popup() != before && popup().isShowing());
        // The content is cast to ListView, so this suits only list dropdowns.
        return (ListView) popup().getContentView();
    }

    static PopupWindow popup() {
        // Robolectric gives the most recently shown PopupWindow, or null before any has been
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void tapFollow(Activity a, String toast, String state) {
        // The toasts are cleared first, so the toast checked below comes from this click.
        ShadowToast.reset();
        TextView right = a.findViewById(R.id.title_right);
        right.performClick();
        // The label is polled until it reads state, and only then is the toast compared.
        waitFor(() -> state.equals(right.getText().toString()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static List<String> followed() {
        List<String> codes = new ArrayList<>();
        // Each row becomes type:code, for example "1:511702100" for the followed town.
        for (FollowEntity f : FollowDao.getInstance(RuntimeEnvironment.getApplication()).queryAll()) codes.add(f.getType() + ":" + f.getObject_code());
        return codes;
    }

    /** A town, a village and a household are followed and unfollowed; the follows list opens each by its type. */
    @Test
    public void followAndUnfollow() throws Exception {
        signIn("zhangsan");
        // Each screen gets the extras it reads: towncode and townname, then code and name, then
        // housecode.
        Activity[] screens = {open(TownDetailActivity.class, new Intent().putExtra("towncode", TOWN).putExtra("townname", "西城街道")),
                open(VillgeDetailActivity.class, new Intent().putExtra("code", VILLAGE).putExtra("name", "红星村")),
                open(PoorListDetailActivity.class, new Intent().putExtra("housecode", HOUSE))};
        for (Activity a : screens) tapFollow(a, "关注成功", "已关注");
        // The types are 1 for the town, 2 for the village and 3 for the household, in the order
        // they were followed.
        assertEquals(Arrays.asList("1:" + TOWN, "2:" + VILLAGE, "3:" + HOUSE), followed());
        open(UserCenterActivity.class).findViewById(R.id.usercenter_ll_attention).performClick();
        AttentionActivity list = follow(AttentionActivity.class);
        row(list, "李秀英");
        row(list, "西城街道").performClick();
        // The town row's start is read from the started intent rather than opened as a screen, and
        // then its extras are compared.
        Intent town = nextStarted();
        assertEquals(TownDetailActivity.class.getName(), town.getComponent().getClassName());
        assertEquals(TOWN, town.getStringExtra("towncode"));
        assertEquals("西城街道", town.getStringExtra("townname"));
        row(list, "红星村").performClick();
        Activity village = follow(VillgeDetailActivity.class);
        assertEquals(VILLAGE, village.getIntent().getStringExtra("code"));
        // The village screen opened from the list shows the followed label, set by the follow
        // above.
        assertEquals("已关注", ((TextView) village.findViewById(R.id.title_right)).getText().toString());
        row(list, "王德明").performClick();
        assertEquals(HOUSE, follow(PoorListDetailActivity.class).getIntent().getStringExtra("housecode"));
        // Unfollowing gives a different toast, puts back the +关注 label and empties the local
        // table.
        for (Activity a : screens) tapFollow(a, "取消了关注", "+关注");
        assertTrue(followed().isEmpty());
        // The server's list still holds one entry, code 511702100201002, which this test never
        // followed. So unfollowing removed only the three.
        JsonObject favs = api("favorite/lists", "page", "1").getAsJsonObject("data");
        assertEquals("1", favs.get("total_num").getAsString());
        assertEquals("511702100201002", favs.getAsJsonArray("list").get(0).getAsJsonObject().get("code").getAsString());
    }

    /** Towns, villages and households are searched (under two characters sends nothing, a new result replaces the dropdown); the history is kept, reopened and cleared; the type chooser. */
    @Test
    public void searchWithHistory() throws Exception {
        signIn("zhangsan");
        // With typetag 2 the search finds towns, as the first result shows.
        SearchViewActivity s = open(SearchViewActivity.class, new Intent().putExtra("typetag", "2"));
        type(s, R.id.activity_search_edit, "西");
        settle();
        // A single character sends no search, so no popup has been shown at all after settle.
        assertNull(popup());
        type(s, R.id.activity_search_edit, "西城");
        popupAfter(null);
        PopupWindow first = popup();
        // Typing more gives a new window, and the first one is dismissed.
        type(s, R.id.activity_search_edit, "西城街");
        ListView towns = popupAfter(first);
        assertFalse(first.isShowing());
        // The adapter items are the names themselves.
        assertEquals("西城街道", towns.getAdapter().getItem(0));
        towns.performItemClick(null, 0, 0);
        assertEquals(TOWN, follow(TownDetailActivity.class).getIntent().getStringExtra("towncode"));
        // Tapping the type area opens a chooser. Its item 1 switches to villages, labelled 村, and
        // closes the chooser.
        s.findViewById(R.id.activity_search_ll).performClick();
        PopupWindow chooser = popup();
        ((ListView) chooser.getContentView()).performItemClick(null, 1, 1);
        assertEquals("村", ((TextView) s.findViewById(R.id.activity_search_type)).getText().toString());
        assertFalse(chooser.isShowing());
        type(s, R.id.activity_search_edit, "红星");
        // Passing chooser makes the wait skip the chooser window itself.
        ListView villages = popupAfter(chooser);
        assertEquals(1, villages.getCount());
        villages.performItemClick(null, 0, 0);
        assertEquals(VILLAGE, follow(VillgeDetailActivity.class).getIntent().getStringExtra("code"));
        // typetag 4 with a villagecode searches the households of that village.
        SearchViewActivity h = open(SearchViewActivity.class, new Intent().putExtra("typetag", "4").putExtra("villagecode", VILLAGE));
        assertEquals("户", ((TextView) h.findViewById(R.id.activity_search_type)).getText().toString());
        type(h, R.id.activity_search_edit, "王德");
        // popup() here is the latest window, so the wait needs a newer one.
        popupAfter(popup()).performItemClick(null, 0, 0);
        assertEquals(HOUSE, follow(PoorListDetailActivity.class).getIntent().getStringExtra("housecode"));
        SearchViewActivity again = open(SearchViewActivity.class, new Intent().putExtra("typetag", "3"));
        // The reopened screen lists the stored history, and each row shows the type it was found
        // under.
        assertEquals("户", ((TextView) row(again, "王德明").findViewById(R.id.tv_search_type)).getText().toString());
        List<String> names = new ArrayList<>();
        for (SearchHistory e : SearchHistoryDao.getInstance(again).loadAll()) names.add(e.getType() + e.getName());
        // The newest entry comes first, and each entry is its type plus its name: 4 for household,
        // 3 for village, 2 for town.
        assertEquals(Arrays.asList("4王德明", "3红星村", "2西城街道"), names);
        // A history row opens its screen as a search result does.
        row(again, "西城街道").performClick();
        assertEquals(TOWN, follow(TownDetailActivity.class).getIntent().getStringExtra("towncode"));
        again.findViewById(R.id.activity_search_claerhistory).performClick();
        assertEquals("历史记录已清空", ShadowToast.getTextOfLatestToast());
        assertTrue(SearchHistoryDao.getInstance(again).loadAll().isEmpty());
        // The table is empty at once, but the on-screen list is polled until the town row goes.
        waitFor(() -> !text(again).contains("西城街道"));
    }

    /**
     * This fills the title and a description of title plus 说明, submits, and waits for the screen
     * to finish before checking the toast.
     */
    static void submit(Activity up, String title) {
        type(up, R.id.upload_et_title, title);
        type(up, R.id.upload_et_describe, title + "说明");
        up.findViewById(R.id.upload_btn_submit).performClick();
        waitFor(up::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** A record with pictures and one with a video are added from the town screen (its list reloads), then one is deleted by a long press. */
    @Test
    public void addAndDeleteRecords() throws Exception {
        signIn("zhangsan");
        // The picker must hand back both files, as the check on the upload screen's text confirms.
        File p1 = picture("a.png", new byte[]{1}), p2 = picture("b.png", new byte[]{2});
        TownDetailActivity town = open(TownDetailActivity.class, new Intent().putExtra("towncode", TOWN).putExtra("townname", "西城街道"));
        // An existing record is found first, so the list has loaded before anything is added.
        row(town, "产业发展");
        // Item 0 of the add menu opens picture upload, and item 1 opens video upload.
        UploadPicActivity pics = add(town, R.id.content_add, 0, UploadPicActivity.class);
        pics.findViewById(R.id.upload_tv_pick).performClick();
        assertTrue(text(pics).contains(p1.getPath()) && text(pics).contains(p2.getPath()));
        submit(pics, "新图片记录");
        // The new record shows on the town screen without reopening it, with one grid cell per
        // picture.
        GridView grid = row(town, "新图片记录").findViewById(R.id.gridview_imgs);
        assertEquals(2, grid.getAdapter().getCount());
        UploadVideoActivity video = add(town, R.id.content_add, 1, UploadVideoActivity.class);
        video.findViewById(R.id.upload_tv_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(video).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        File v = Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4").toPath(), new byte[]{3}).toFile();
        shadowOf(video).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(v)));
        submit(video, "新视频记录");
        JZVideoPlayerStandard player = row(town, "新视频记录").findViewById(R.id.bacic_JCVideo);
        // The player URL is the media FileManager prefix plus the stored key, and fetching it
        // returns the uploaded byte {3}.
        assertTrue(player.url.startsWith("http://media.example/FileManager/"));
        assertArrayEquals(new byte[]{3}, OkGo.get(player.url).execute().body().bytes());
        // The server lists newest first, so the two new records come ahead of the three that
        // already existed.
        assertEquals(Arrays.asList("新视频记录", "新图片记录", "产业发展", "基础设施", "乡镇概况"), titles(TOWN, "2", "1"));
        row(town, "新图片记录").performLongClick();
        // The long press asks for confirmation, and positive accepts it.
        positive();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("新视频记录", "产业发展", "基础设施", "乡镇概况"), titles(TOWN, "2", "1"));
        // The server drops the record at once, and the screen list is polled until it drops it
        // too.
        waitFor(() -> !text(town).contains("新图片记录"));
    }

    /** Rule: records whose files have short keys show; after a delete, load more asks for page 2 again. */
    @Test
    public void shortKeysAndLoadMoreAfterDelete() throws Exception {
        signIn("zhangsan");
        // Nine records are added through api. Records 1 to 8 carry the bare key a.png, and record
        // 9 carries v.mp4 with file_type 2. These keys have no folder.
        for (int i = 1; i <= 9; i++) {
            api("detailed/add", "code", TOWN, "code_type", "2", "group", "1", "title", "记录" + i, "describe", "记录",
                    "file_type", i == 9 ? "2" : "1", "file[0]", i == 9 ? "v.mp4" : "a.png");
        }
        RecyclerView r = list(open(TownDetailActivity.class, new Intent().putExtra("towncode", TOWN).putExtra("townname", "西城街道")), 0);
        JZVideoPlayerStandard player = row(r, "记录9").findViewById(R.id.bacic_JCVideo);
        // The bare key is joined to the media prefix unchanged.
        assertEquals("http://media.example/FileManager/v.mp4", player.url);
        // The adapter counts run 12, then 14 after load more, then 12 after the delete, then 13
        // after the next load more.
        waitFor(() -> r.getAdapter().getItemCount() == 12);
        scrollToEnd(r);
        waitFor(() -> r.getAdapter().getItemCount() == 14);
        // This scrolls far down so the row of the oldest record is laid out for the long press.
        r.scrollBy(0, 5000);
        row(r, "乡镇概况").performLongClick();
        positive();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && r.getAdapter().getItemCount() == 12);
        scrollToEnd(r);
        waitFor(() -> r.getAdapter().getItemCount() == 13);
        // 基础设施 is looked up only after the second load more.
        row(r, "基础设施");
    }

    /** A household's head photo goes through GalleryFinal and Qiniu to house/edit and shows at once; house/detail then gives the new key. */
    @Test
    public void changeHeadPhoto() throws Exception {
        signIn("zhangsan");
        // These are real PNG bytes, unlike the one-byte files elsewhere, so the head view can show
        // them and the fetch can be compared byte for byte.
        byte[] photo = Files.readAllBytes(new File("src/main/res/mipmap-xhdpi/ic_launcher.png").toPath());
        picture("head.png", photo);
        PoorListDetailActivity house = open(PoorListDetailActivity.class, new Intent().putExtra("housecode", HOUSE));
        waitForText(house, "王德明");
        ImageView head = house.findViewById(R.id.poor_iv_head);
        head.performClick();
        // The test waits for both the success toast and a drawable on the head view.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()) && head.getDrawable() != null);
        String key = api("house/detail", "code", HOUSE).getAsJsonObject("data").getAsJsonObject("info").getAsJsonArray("file")
                .get(0).getAsJsonObject().get("url").getAsString();
        // The key has changed from head/h1.png, and fetching the new one returns exactly the
        // picked bytes.
        assertNotEquals("head/h1.png", key);
        assertArrayEquals(photo, OkGo.get("http://server.example/FileManager/" + key).execute().body().bytes());
    }

    /** An image-grid cell opens the picture viewer on its page; a video row's player plays its media URL. */
    @Test
    public void pictureViewerAndVideoPlayer() {
        signIn("zhangsan");
        TownDetailActivity town = open(TownDetailActivity.class, new Intent().putExtra("towncode", TOWN).putExtra("townname", "西城街道"));
        GridView grid = row(town, "基础设施").findViewById(R.id.gridview_imgs);
        // Cell 2 can be tapped only once all three cells exist.
        waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(2).performClick();
        PicPagerActivty viewer = follow(PicPagerActivty.class);
        // The viewer gets every key of the record in grid order and opens on the tapped cell's
        // page, 2.
        assertEquals(Arrays.asList("detail/p3.png", "detail/p4.png", "detail/p1.png"), viewer.getIntent().getStringArrayListExtra("url"));
        ViewPager pager = viewer.findViewById(R.id.image_big);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        JZVideoPlayerStandard player = row(town, "产业发展").findViewById(R.id.bacic_JCVideo);
        // A key with a folder, video/v1.mp4, is joined to the same media prefix.
        assertEquals("http://media.example/FileManager/video/v1.mp4", player.url);
        player.performClick();
        // play adds its VideoView after the thumbnail, so it is the last child.
        VideoView playing = (VideoView) player.getChildAt(player.getChildCount() - 1);
        assertEquals(player.url, shadowOf(playing).getVideoPath());
        assertTrue(playing.isPlaying());
    }
}
