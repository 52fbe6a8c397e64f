/*
 * Renders sign-in day records. Binding is done in an onBindViewHolder override, and convert is
 * left empty. Each item is read by position from the list reference kept from the constructor. The
 * item's special type, 1 to 3, picks a coin icon for iv_box. The day-signed flag picks matching
 * background drawables for content and tv_jifen, and the integral and day text are filled last.
 */
package com.jalvobex.yishuproject.adapter;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.SignInRecordVO;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<SignInRecordVO, BaseViewHolder> {

    /**
     * The same list given to the base class, kept so onBindViewHolder can index items by adapter
     * position.
     */
    private List<SignInRecordVO> data;

    public SignInAdapter(int layoutResId, List<SignInRecordVO> data) {
        super(layoutResId, data);
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, SignInRecordVO item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        // The super call runs the library's own binding, which reaches the empty convert. The
        // lines after it then set this row's views.
        super.onBindViewHolder(helper, position);
        SignInRecordVO signInRecordVO = data.get(position);
        try {
            // A special type outside 1 to 3 leaves iv_box showing whatever image it already had.
            if (signInRecordVO.getItemSpecialType() == 1) {
                helper.setImageResource(R.id.iv_box, R.mipmap.jinbi1_icon);
            } else if (signInRecordVO.getItemSpecialType() == 2) {
                helper.setImageResource(R.id.iv_box, R.mipmap.jinbi2_icon);
            } else if (signInRecordVO.getItemSpecialType() == 3) {
                helper.setImageResource(R.id.iv_box, R.mipmap.jinbi3_icon);
            }
            // Both branches set both backgrounds so that signed and unsigned styles never mix on a
            // recycled row.
            if (signInRecordVO.getItemDaySignFlag() == true) {
                helper.setBackgroundRes(R.id.content, R.drawable.layout_border27);
                helper.setBackgroundRes(R.id.tv_jifen, R.drawable.text_border18);
            } else {
                helper.setBackgroundRes(R.id.content, R.drawable.layout_border28);
                helper.setBackgroundRes(R.id.tv_jifen, R.drawable.text_border19);
            }

            // An integral of 5 shows as "+5".
            helper.setText(R.id.tv_jifen, "+" + signInRecordVO.getItemDayIntegral().toString());
            helper.setText(R.id.tv_day, signInRecordVO.getItemDayDisplayMessage());
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }
}
