/*
 * Shows each MatchProjectOptionTree as a checkbox labelled with getLabel. When a box becomes
 * checked, the adapter stores that item's list position in currentIndex and passes it to the
 * registered listener. Only check events update the index; unchecking changes nothing. The adapter
 * itself does not uncheck the other boxes.
 */
package com.jalvobex.yishuproject.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.MatchProjectOptionTree;

import java.util.List;

public class LeiMuLabelAdapter  extends BaseQuickAdapter<MatchProjectOptionTree, BaseViewHolder> {
   /**
    * The list passed to the constructor. It is searched to turn a checked item back into its
    * position.
    */
   private List<MatchProjectOptionTree>datas;
    /**
     * Receives the list position of the option that was just checked.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(int index);
    }
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Stays -1 until the first box is checked, and unchecking a box does not reset it.
     */
    private int currentIndex = -1;
    /**
     * It is called without a null check, so it has to be set before any box can be checked.
     */
    private OnCheckedChangeListener onCheckedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public LeiMuLabelAdapter(int layoutResId, List<MatchProjectOptionTree> data) {
        super(layoutResId, data);
        datas=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchProjectOptionTree item) {
        try {
               CheckBox cb_lable= (CheckBox) helper.getView(R.id.cb_lable);
            cb_lable.setText(item.getLabel());
            //关键逻辑
            cb_lable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        //当当前复选框被选中时，记录其位置并通知监听器
                        currentIndex = datas.indexOf(item);
                        onCheckedChangeListener.onCheckedChanged(currentIndex);
                    }
                }
            });
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }
}
