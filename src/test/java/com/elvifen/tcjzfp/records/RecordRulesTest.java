/*
 * Robolectric checks of single rules that the end-to-end flows do not isolate. They cover the
 * search history replacing a row by id, a refused follow handing the server's message to its
 * callback, and both upload screens refusing incomplete input. The last test reuses
 * RecordJobsTest's TOWN and titles to confirm that nothing reached the server.
 */
package com.elvifen.tcjzfp.records;

import android.app.Activity;
import android.content.Intent;

import com.elvifen.tcjzfp.AppTestBase;
import com.elvifen.tcjzfp.dao.SearchHistoryDao;
import com.elvifen.tcjzfp.entity.SearchHistory;
import com.elvifen.tcjzfp.request.FollowAction;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.UploadPicActivity;
import com.elvifen.tcjzfp.supportpoor.UploadVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RecordRulesTest extends AppTestBase {

    /** SearchHistoryDao: an insert of an existing id replaces it and becomes the newest. */
    @Test
    public void searchHistoryReplacesById() {
        SearchHistoryDao dao = SearchHistoryDao.getInstance(RuntimeEnvironment.getApplication());
        dao.insert(new SearchHistory(5L, "2", "5", "甲", "", "", "", ""));
        dao.insert(new SearchHistory(6L, "3", "6", "乙", "", "", "", ""));
        // Only id 5 is inserted twice.
        dao.insert(new SearchHistory(5L, "2", "5", "甲2", "", "", "", ""));
        List<SearchHistory> all = dao.loadAll();
        assertEquals(2, all.size());
        assertEquals("甲2", all.get(0).getName());
        // The replaced row comes first as the newest, although 乙 was inserted after its first
        // version.
        assertEquals("乙", all.get(1).getName());
    }

    /** FollowAction hands the server's message on when the server refuses. */
    @Test
    public void followFailurePassesMessage() {
        signIn("zhangsan");
        // A one-element array lets the lambda set the result from inside.
        String[] result = new String[1];
        // Object code 999 does not exist on the server, which refuses it.
        new FollowAction(RuntimeEnvironment.getApplication(), s -> result[0] = s).follow("1", "999");
        waitFor(() -> result[0] != null);
        assertEquals("数据不存在", result[0]);
    }

    /** The upload screens refuse an empty description or no file with a toast and send nothing. */
    @Test
    public void uploadRefusals() throws Exception {
        signIn("zhangsan");
        // The screens target the same town, code type 2 and group 1 that titles reads below.
        Intent extras = new Intent().putExtra("group", "1").putExtra("codeadd", RecordJobsTest.TOWN).putExtra("codetypeTag", "2").putExtra("tag_where", "basic");
        picture("a.png", new byte[]{1});
        UploadPicActivity pics = open(UploadPicActivity.class, new Intent(extras));
        pics.findViewById(R.id.upload_tv_pick).performClick();
        // A description of only spaces counts as empty.
        type(pics, R.id.upload_et_describe, "  ");
        pics.findViewById(R.id.upload_btn_submit).performClick();
        assertEquals("请填写描述", ShadowToast.getTextOfLatestToast());
        UploadVideoActivity video = open(UploadVideoActivity.class, new Intent(extras));
        type(video, R.id.upload_et_describe, "说明");
        video.findViewById(R.id.upload_tv_pick).performClick();
        // The picker is cancelled with no data, so no video is chosen.
        shadowOf(video).receiveResult(shadowOf(video).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        video.findViewById(R.id.upload_btn_submit).performClick();
        assertEquals("请选择要上传的文件", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(pics.isFinishing() || video.isFinishing());
        // Neither screen has finished, and the town still has only its three records, so nothing
        // was uploaded.
        assertEquals(3, RecordJobsTest.titles(RecordJobsTest.TOWN, "2", "1").size());
    }
}
