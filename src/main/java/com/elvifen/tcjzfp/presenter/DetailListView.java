/*
 * PersonPresenter calls onPersonsLoaded with the reply's person list, without checking it for
 * null.
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.poormanage.PoorDetailBean;

import java.util.List;

/**
 * 家庭成员列表
 */
public interface DetailListView {
    void onPersonsLoaded(List<PoorDetailBean.DataBean.PersonBean> personList);
}
