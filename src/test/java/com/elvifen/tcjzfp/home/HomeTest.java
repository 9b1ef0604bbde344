/*
 * Signs in or opens screens and checks what they show.
 */
package com.elvifen.tcjzfp.home;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elvifen.tcjzfp.AppTestBase;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.WebShowActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /** The home screen ranks the towns by their record count. */
    @Test
    public void homeRanksTowns() {
        View rank = signedIn("zhangsan").findViewById(R.id.home_rank).findViewById(R.id.recycle_layout);
        // Waits for the rank list to read: 西城街道 first with 4 records, 东城街道 second with 1, then a
        // third row. Waiting is needed because the list fills from a reply on another thread.
        waitFor(() -> text(rank).contains("1\n西城街道\n4条\n2\n东城街道\n1条\n3\n"));
    }

    /** The discipline page loads in WebShowActivity's web view. */
    @Test
    public void disciplinePage() {
        WebShowActivity page = open(WebShowActivity.class);
        assertTrue(text(page).contains("纪律监督"));
        // The web view is expected to be the first child of the ll_web container.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_web)).getChildAt(0);
        // getLastLoadedUrl reports the URL passed to the latest loadUrl call.
        assertEquals("http://m.discipline.example/index.jsp", shadowOf(web).getLastLoadedUrl());
    }
}
