package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.aliyun.svideo.base.utils.IntentExtraKey;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;

/**
 * Why the account is being deleted: one of the listed reasons, or the user's own words for the
 * last one. The reason goes on to QueRenZhuXiaoActivity, which confirms with an SMS code.
 */
public class ZhuXiaoYuanYinActivity extends BaseActivity {
    private RadioGroup rg_yuanyin;
    private EditText et_qita;

    @Override
    public int setLayout() {
        return R.layout.activity_zhuxiao_yuanyin;
    }

    @Override
    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.zhuxiao_title);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        rg_yuanyin = findViewById(R.id.rg_yuanyin);
        et_qita = findViewById(R.id.et_qita);
        for (String reason : getResources().getStringArray(R.array.zhuxiao_yuanyin)) {
            RadioButton button = new RadioButton(this);
            button.setId(RadioButton.generateViewId());
            button.setText(reason);
            rg_yuanyin.addView(button);
        }
        findViewById(R.id.btn_next).setOnClickListener(v -> next());
    }

    private void next() {
        RadioButton checked = findViewById(rg_yuanyin.getCheckedRadioButtonId());
        if (checked == null) {
            ToastUtils.show(this, "请选择注销原因");
            return;
        }
        String reason = checked.getText().toString();
        // The last reason is "other": the user's own words replace it when given.
        if (rg_yuanyin.indexOfChild(checked) == rg_yuanyin.getChildCount() - 1 && !TextUtils.isEmpty(et_qita.getText().toString().trim())) {
            reason = et_qita.getText().toString().trim();
        }
        Intent intent = new Intent(this, QueRenZhuXiaoActivity.class);
        intent.putExtra(IntentExtraKey.ZHUXIAOYUANYIN, reason);
        startActivity(intent);
    }
}
