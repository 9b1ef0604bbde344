/*
 * Receives the parsed detail of one town from TownPresenter.loadTown.
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.TowngetOneBean;

public interface TownView {
    void showTownInfo(TowngetOneBean town);
}
