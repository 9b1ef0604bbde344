package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.poormanage.FiveBean;

import java.util.List;

/**
 * 帮扶责任人列表: empty true shows the empty state.
 */
public interface PoorPersonView {
    void showPersons(List<FiveBean.DataBean.FivePoorPerson> persons, boolean empty);
}
