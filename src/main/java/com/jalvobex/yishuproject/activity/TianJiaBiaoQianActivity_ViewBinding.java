/*
 * Connects TianJiaBiaoQianActivity to its layout: it looks up the toolbar, the list and the save
 * button under a root view, assigns them to the activity's fields and routes save clicks to
 * baocun(). unbind reverses this once.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class TianJiaBiaoQianActivity_ViewBinding implements Unbinder {
	private TianJiaBiaoQianActivity target;

	private View mBaocunView;

	public TianJiaBiaoQianActivity_ViewBinding(TianJiaBiaoQianActivity target) {
		// Uses the window's decor view as the root, so the ids are searched across the whole
		// screen.
		this(target, target.getWindow().getDecorView());
	}

	public TianJiaBiaoQianActivity_ViewBinding(final TianJiaBiaoQianActivity target,
			View source) {
		this.target = target;

		View view;
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
		// Looks up the view once and reuses it both for the cast field and for the click listener.
		view = Utils.findRequiredView(source, R.id.baocun, "field 'mBaocun' and method 'baocun'");
		target.mBaocun = Utils.castView(view, R.id.baocun, "field 'mBaocun'", TextView.class);
		mBaocunView = view;
		// The debouncing listener drops rapid repeat taps, so each tap burst calls baocun() only
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.baocun();
			}
		});
	}

	@Override
	public void unbind() {
		TianJiaBiaoQianActivity target = this.target;
		// A second unbind call throws, since target is nulled the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mRvRecycleview = null;
		target.mBaocun = null;

		// Removing the listener stops the button from keeping the activity reachable after
		// unbinding.
		mBaocunView.setOnClickListener(null);
		mBaocunView = null;
	}
}
