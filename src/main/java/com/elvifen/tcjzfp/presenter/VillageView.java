/*
 * Receives the parsed detail of one village from TownPresenter.fetchVillageInfo.
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.VillagegetOneBean;

public interface VillageView {
    void showVillageInfo(VillagegetOneBean village);
}
