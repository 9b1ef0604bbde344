/*
 * Connects WebViewActivity's webviewDynamic field to the webview_dynamic view in its layout,
 * raising an error naming that field if the id is missing, and nulls it on unbind.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_dynamic, "field 'webviewDynamic'");
    target.webviewDynamic = finder.castView(view, R.id.webview_dynamic, "field 'webviewDynamic'");
  }

  @Override
  public void unbind(T target) {
    target.webviewDynamic = null;
  }
}
