/*
 * Binds the thirteen view fields of UserCenterActivity from its layout and clears them again. bind
 * looks up each id in turn with findRequiredView, which fails and names the quoted field if the
 * view is absent. castView then assigns the view to the field's declared type and fails on a
 * mismatch. unbind sets every field back to null so the activity no longer holds the views once it
 * is torn down.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

public class UserCenterActivity$$ViewBinder<T extends UserCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The back arrow and title text come first. The activity sets the title text itself and wires
    // the arrow to finish in initViews.
    view = finder.findRequiredView(source, R.id.img_leftback, "field 'mImgLeftback'");
    target.mImgLeftback = finder.castView(view, R.id.img_leftback, "field 'mImgLeftback'");
    view = finder.findRequiredView(source, R.id.mytitle, "field 'mMytitle'");
    target.mMytitle = finder.castView(view, R.id.mytitle, "field 'mMytitle'");
    // The name, position and phone labels are filled in onResume from the stored user info.
    view = finder.findRequiredView(source, R.id.usercenter_tv_name, "field 'mUsercenterTvName'");
    target.mUsercenterTvName = finder.castView(view, R.id.usercenter_tv_name, "field 'mUsercenterTvName'");
    view = finder.findRequiredView(source, R.id.usercenter_tv_postion, "field 'mUsercenterTvPostion'");
    target.mUsercenterTvPostion = finder.castView(view, R.id.usercenter_tv_postion, "field 'mUsercenterTvPostion'");
    view = finder.findRequiredView(source, R.id.usercenter_tv_phone, "field 'mUsercenterTvPhone'");
    target.mUsercenterTvPhone = finder.castView(view, R.id.usercenter_tv_phone, "field 'mUsercenterTvPhone'");
    // These four rows, together with the publish row bound last, are the entries whose clicks open
    // other screens.
    view = finder.findRequiredView(source, R.id.usercenter_ll_attention, "field 'mUsercenterLlAttention'");
    target.mUsercenterLlAttention = finder.castView(view, R.id.usercenter_ll_attention, "field 'mUsercenterLlAttention'");
    view = finder.findRequiredView(source, R.id.usercenter_ll_notify, "field 'mUsercenterLlNotify'");
    target.mUsercenterLlNotify = finder.castView(view, R.id.usercenter_ll_notify, "field 'mUsercenterLlNotify'");
    view = finder.findRequiredView(source, R.id.usercenter_ll_aboutsoft, "field 'mUsercenterLlAboutsoft'");
    target.mUsercenterLlAboutsoft = finder.castView(view, R.id.usercenter_ll_aboutsoft, "field 'mUsercenterLlAboutsoft'");
    view = finder.findRequiredView(source, R.id.usercenter_ll_setting, "field 'mUsercenterLlSetting'");
    target.mUsercenterLlSetting = finder.castView(view, R.id.usercenter_ll_setting, "field 'mUsercenterLlSetting'");
    // The three message counters receive the pub, review and rank values from the user info
    // request.
    view = finder.findRequiredView(source, R.id.usercenter_tv_message_pub, "field 'mUsercenterTvMessagePub'");
    target.mUsercenterTvMessagePub = finder.castView(view, R.id.usercenter_tv_message_pub, "field 'mUsercenterTvMessagePub'");
    view = finder.findRequiredView(source, R.id.usercenter_tv_message_review, "field 'mUsercenterTvMessageReview'");
    target.mUsercenterTvMessageReview = finder.castView(view, R.id.usercenter_tv_message_review, "field 'mUsercenterTvMessageReview'");
    view = finder.findRequiredView(source, R.id.usercenter_tv_message_rank, "field 'mUsercenterTvMessageRank'");
    target.mUsercenterTvMessageRank = finder.castView(view, R.id.usercenter_tv_message_rank, "field 'mUsercenterTvMessageRank'");
    view = finder.findRequiredView(source, R.id.usercenter_ll_publish, "field 'mUsercenterLlPublish'");
    target.mUsercenterLlPublish = finder.castView(view, R.id.usercenter_ll_publish, "field 'mUsercenterLlPublish'");
  }

  @Override
  public void unbind(T target) {
    // unbind must null exactly the fields that bind sets, so a field added to one method also
    // needs adding to the other.
    target.mImgLeftback = null;
    target.mMytitle = null;
    target.mUsercenterTvName = null;
    target.mUsercenterTvPostion = null;
    target.mUsercenterTvPhone = null;
    target.mUsercenterLlAttention = null;
    target.mUsercenterLlNotify = null;
    target.mUsercenterLlAboutsoft = null;
    target.mUsercenterLlSetting = null;
    target.mUsercenterTvMessagePub = null;
    target.mUsercenterTvMessageReview = null;
    target.mUsercenterTvMessageRank = null;
    target.mUsercenterLlPublish = null;
  }
}
