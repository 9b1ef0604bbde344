package com.elvifen.tcjzfp.home;

import android.view.View;

import com.elvifen.tcjzfp.AppTestBase;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.utils.JsonUtils;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class RulesTest extends AppTestBase {

    public static class Hooks extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        public void setLayout() { calls.add("setLayout"); }
        public void initLayout() { calls.add("initLayout"); }
        public void setContentLayout() { calls.add("setContentLayout"); }
        public void initViews() { calls.add("initViews"); }
        public void initData() { calls.add("initData"); }
        public void initView() { calls.add("initView"); }
        public void initToolbar() { calls.add("initToolbar"); }
        public void initTitleBar() { calls.add("initTitleBar"); }
        public void initTitle() { calls.add("initTitle"); }
        public void initContent() { calls.add("initContent"); }
        public void initTabs() { calls.add("initTabs"); }
        public void bindAdapter() { calls.add("bindAdapter"); }
        public void initRecycler() { calls.add("initRecycler"); }
        public void onMyClick(View v) { calls.add("onMyClick"); }
    }

    /** BaseActivity: onCreate calls the hooks in the documented order; a click reaches onMyClick. */
    @Test
    public void baseActivityHookOrder() {
        Hooks hooks = Robolectric.buildActivity(Hooks.class).create().get();
        hooks.onClick(null);
        assertEquals("[setLayout, initLayout, setContentLayout, initViews, initData, initView, initToolbar, initTitleBar,"
                + " initTitle, initContent, initTabs, bindAdapter, initRecycler, onMyClick]", hooks.calls.toString());
    }

    /** JsonUtils: code and message of a server reply; JSONException on malformed JSON or a missing key. */
    @Test
    public void jsonUtils() throws Exception {
        String reply = "{\"code\":\"102\",\"message\":\"x\"}";
        assertEquals("102", JsonUtils.getCode(reply));
        assertEquals("x", JsonUtils.getMessage(reply));
        assertThrows(JSONException.class, () -> JsonUtils.getCode("<html>"));
        assertThrows(JSONException.class, () -> JsonUtils.getMessage("{\"code\":\"100\"}"));
        assertThrows(JSONException.class, () -> JsonUtils.getCode("{\"message\":\"成功\"}"));
    }
}
