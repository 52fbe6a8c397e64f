/*
 * Connects GameListFragment's RecyclerView and SmartRefreshLayout fields to views found by id
 * under the given root. The constructor assigns them and unbind clears them, throwing if called
 * again after the bindings were already cleared.
 */
package com.jalvobex.yishuproject.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

public class GameListFragment_ViewBinding implements Unbinder {
  private GameListFragment target;

  /**
   * Each lookup fails at once if the id is missing or the view has another type.
   */
  public GameListFragment_ViewBinding(GameListFragment target, View source) {
    this.target = target;

    target.rv_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rv_recyclerview'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recyclerview = null;
    target.srl_refresh = null;
  }
}
