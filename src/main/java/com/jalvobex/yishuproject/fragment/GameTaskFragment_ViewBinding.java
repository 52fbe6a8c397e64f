/*
 * Binds GameTaskFragment's list and refresh views by id, failing if either view is missing or has
 * the wrong type. unbind nulls both fields again.
 */
package com.jalvobex.yishuproject.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

public class GameTaskFragment_ViewBinding implements Unbinder {
  private GameTaskFragment target;

  public GameTaskFragment_ViewBinding(GameTaskFragment target, View source) {
    this.target = target;

    target.rv_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rv_recyclerview'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameTaskFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recyclerview = null;
    target.srl_refresh = null;
  }
}
