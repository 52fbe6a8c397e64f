/*
 * Connects ProductSearchActivity to its layout. The constructor looks up each required view by id
 * under the source view, stores it in the activity's fields, and attaches debounced click
 * listeners that call clearHistory, setIv_Cancle and cancle. unbind reverses this by nulling the
 * fields and removing the listeners, and it can run only once.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

/**
 * 商品搜索页面布局
 */
public class ProductSearchActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as cleared.
     */
    private ProductSearchActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View ivClearView;
    private View ivCancleView;
    private View cancleView;

    public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
        // The one-argument form uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type, so the
        // layout must already be set.
        target.mTxtSouuo = Utils.findRequiredViewAsType(source, R.id.txt_souuo, "field 'mTxtSouuo'", AppCompatEditText.class);
        target.ll_box1 = Utils.findRequiredViewAsType(source, R.id.ll_box1, "field 'll_box1'", LinearLayout.class);
        // The view is looked up once and both stored in the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clearHistory'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        ivClearView = view;
        // The debounced listener ignores a rapid second tap, so clearHistory does not fire twice
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearHistory();
            }
        });
        target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
        target.rv_find = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rv_find'", RecyclerView.class);
        target.rv_commodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rv_commodity'", RecyclerView.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
        target.ll_history_title = Utils.findRequiredViewAsType(source, R.id.ll_history_title, "field 'll_history_title'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'iv_cancle' and method 'setIv_Cancle'");
        target.iv_cancle = Utils.castView(view, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        ivCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIv_Cancle();
            }
        });
        // The cancel button gets only a click binding and is not stored in a field.
        view = Utils.findRequiredView(source, R.id.cancle, "method 'cancle'");
        cancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancle();
            }
        });
    }

    @Override
    public void unbind() {
        ProductSearchActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtSouuo = null;
        target.ll_box1 = null;
        target.iv_clear = null;
        target.rv_history = null;
        target.rv_find = null;
        target.rv_commodity = null;
        target.srl_refresh = null;
        target.ll_history_title = null;
        target.iv_cancle = null;

        // Removing the listeners lets the views stop referencing the activity.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        ivCancleView.setOnClickListener(null);
        ivCancleView = null;
        cancleView.setOnClickListener(null);
        cancleView = null;
    }
}
