/*
 * Binds the recycler and title fields of VillageProjectActivity by id from the given source and
 * nulls them in unbind. If either view is missing, findRequiredView throws, and castView converts
 * each view to the type of its field.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.tcjzfp.R;

public class VillageProjectActivity$$ViewBinder<T extends VillageProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.villagepro_recy, "field 'mVillageXrecycleView'");
    target.mVillageXrecycleView = finder.castView(view, R.id.villagepro_recy, "field 'mVillageXrecycleView'");
    view = finder.findRequiredView(source, R.id.mytitle, "field 'mytitle'");
    target.mytitle = finder.castView(view, R.id.mytitle, "field 'mytitle'");
  }

  /**
   * Drops both view references so that the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.mVillageXrecycleView = null;
    target.mytitle = null;
  }
}
