/*
 * Shows each VideoTagBean as a checkbox and keeps the checked items in seletionList, allowing at
 * most five. Checking adds the item, unchecking removes it, and the check state of every bound row
 * is restored from that list. getSeletionList hands back the list field itself, so callers see the
 * selection as it changes.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.VideoTagBean;

import java.util.ArrayList;
import java.util.List;

public class VideoLabelAdapter extends BaseQuickAdapter<VideoTagBean, BaseViewHolder> {

    /**
     * Items are kept in the order they were checked. Because contains and remove are used on it,
     * membership follows VideoTagBean's equals.
     */
    private List<VideoTagBean> seletionList = new ArrayList<>();
    private List<VideoTagBean> datas;

    private Context context;

    public VideoLabelAdapter(int layoutResId, @Nullable List<VideoTagBean> data, Context context) {
        super(layoutResId, data);
        datas = data;
        this.context = context;
    }


    public List<VideoTagBean> getSeletionList() {
        return seletionList;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTagBean item) {
        try {
            CheckBox cb_lable = helper.getView(R.id.cb_lable);
            cb_lable.setText(item.getVideoTagLabel());
            // The old listener is detached before the checked state is restored. Otherwise a
            // recycled checkbox would fire the previous row's listener and add or remove that
            // row's item.
            cb_lable.setOnCheckedChangeListener(null);
            cb_lable.setChecked(seletionList.contains(item));


            cb_lable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // When five items are already held, checking a sixth shows a toast and
                        // unchecks the box. That setChecked(false) re-enters this listener with
                        // isChecked false, and the remove call then finds nothing, because the
                        // item was never added.
                        if (seletionList.size() == 5) {
                            ToastUtils.show(context, "最多选择五项");
                            cb_lable.setChecked(false);
                        } else {
                            seletionList.add(item);
                        }
                    } else {
                        seletionList.remove(item);
                    }
                }
            });
        }catch (Exception e){
            ToastUtils.show(context,e.toString());
        }

    }
}
