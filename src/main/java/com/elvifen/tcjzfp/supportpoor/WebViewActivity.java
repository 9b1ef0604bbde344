/*
 * Shows one detail page in a WebView, chosen by the "newdata" and "datatype" intent extras
 * together with the logged-in user's id. initData reads the extras and raises a progress dialog,
 * initContent configures the view and loads the page, and ExhibitWebClient keeps each navigation
 * inside the view and dismisses the dialog when a page finishes. The back key closes the screen.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.utils.LoginSession;

public class WebViewActivity extends BaseActivity {
    @Bind(R.id.webview_dynamic)
    WebView webviewDynamic;
    private ProgressDialog dialog;
    private TitleBar titleBar;
    /**
     * Values of the "newdata" and "datatype" extras, sent as the id and type query parameters.
     */
    private String newsData;
    private String dataType;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_news_webview);
    }

    @Override
    public void initData() {
        dialog = new ProgressDialog(WebViewActivity.this);
        dialog.setMessage("加载中，请稍后");
        // The dialog stays up until ExhibitWebClient.onPageFinished, or the screen's onDestroy, dismisses it.
        dialog.show();
        newsData = getIntent().getStringExtra("newdata");
        dataType = getIntent().getStringExtra("datatype");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitleBar() {
        titleBar = new TitleBar(this);
        titleBar.setTitle("详情内容").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
    }

    @Override
    public void initContent() {
        WebSettings settings = webviewDynamic.getSettings();
        // JavaScript is on; wide viewport plus overview mode fits the page's width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        LoginBean.DataBean loginBean=LoginSession.getInstance(this).getLogin();
        // Each value passes through String.valueOf and Uri.encode, so a missing extra becomes the
        // text "null" and reserved characters are escaped; e.g. newdata "12", user id 5 and type
        // "a b" give id=12&user_id=5&type=a%20b.
        webviewDynamic.loadUrl("http://exhibit-server.example/Server/Home/index/exhibit?id=" + Uri.encode(String.valueOf(newsData))
                +"&user_id="+Uri.encode(String.valueOf(loginBean.getUser_id()))
                +"&type="+Uri.encode(String.valueOf(dataType)));
        webviewDynamic.setWebViewClient(new ExhibitWebClient());
    }

    private class ExhibitWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same view and returns true, so navigation never hands off
            // to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        // 加载完成时要做的工作
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Fires for each finished page, so later navigations call dismiss on a dialog that is
            // already hidden, which has no effect.
            dialog.dismiss();

        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish follows goBack unconditionally and the event is consumed, so the back key
            // always closes the screen.
            webviewDynamic.goBack();
            finish();
            return true;
        }
        return false;
    }
}
