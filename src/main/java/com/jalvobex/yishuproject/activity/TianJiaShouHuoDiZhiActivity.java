/*
 * Edits one receiving address and posts it to the server. The screen starts empty for a new
 * address, or filled from the Serializable "address" extra; in that case the title says editing
 * and a delete row appears. The region comes from an AddressManager picker into three name fields,
 * while the other inputs are read from their views at save time. Saving and deleting both go
 * through post(), which adds the stored token. post() finishes the activity only on a ret of
 * "200", so any failure leaves the user's input in place for another try.
 */
package com.jalvobex.yishuproject.activity;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.jalvobex.yishuproject.bean.ReceivingAddressListBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.enums.AddressTyep;
import com.jalvobex.yishuproject.ui.SLEditTextView;
import com.jalvobex.yishuproject.utils.AddressManager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Adds a receiving address, or edits or deletes the one in the "address" extra: consignee, phone,
 * province/city/district (AddressManager) and street, and whether it is the default.
 */
public class TianJiaShouHuoDiZhiActivity extends BaseActivity {
    Toolbar mToolbar;
    SLEditTextView mTxtName;
    RelativeLayout mShoujianren;
    SLEditTextView mTxtPhone;
    RelativeLayout mShoujihao;
    TextView mDizhiText;
    RelativeLayout mDizhi;
    EditText mText;
    LinearLayout mContent;
    CheckBox mCheckbox;
    RelativeLayout mMoren;
    RelativeLayout mShanchu;
    TextView mBaocun;
    TextView mTitle;

    /**
     * Null means a new address; otherwise its id goes out with a save or a delete.
     */
    private ReceivingAddressListBean address;
    /**
     * Filled from the extra or by the picker; baocun() treats an empty areaName as no region
     * chosen.
     */
    private String provinceName, cityName, areaName;

    @Override
    public int setLayout() {
        return R.layout.activity_tian_jia_shou_huo_di_zhi;
    }

    @Override
    public void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        address = (ReceivingAddressListBean) getIntent().getSerializableExtra("address");
        mTitle.setText(address == null ? "新增收货地址" : "编辑收货地址");
        mShanchu.setVisibility(address == null ? View.GONE : View.VISIBLE);
        if (address != null) {
            mTxtName.setText(address.getConsigneeName());
            mTxtPhone.setText(address.getConsigneeMobile());
            provinceName = address.getProvinceName();
            cityName = address.getCityName();
            areaName = address.getAreaName();
            // Names are joined with no separator, e.g. province "A", city "B" and district "C"
            // show as "ABC".
            mDizhiText.setText(provinceName + cityName + areaName);
            mText.setText(address.getAddress());
            // isDefault is compared with 1, the same value baocun() sends as "1" for a checked
            // box.
            mCheckbox.setChecked(address.getIsDefault() == 1);
        }
    }

    void dizhi() {
        AddressManager addressManager = new AddressManager(this);
        addressManager.setOnOptionsSelectListener((province, city, district) -> {
            provinceName = province.getName();
            cityName = city.getName();
            areaName = district.getName();
            mDizhiText.setText(provinceName + cityName + areaName);
        });
        // PROVINCE_CITY_DISTRICT asks for all three levels, matching the three-argument listener
        // set above.
        addressManager.showBottom(new ArrayList<>(), AddressTyep.PROVINCE_CITY_DISTRICT);
    }

    /**
     * The box changes itself; its state is read when saving.
     */
    void checkbox() {
    }

    void moren() {
        // Tapping anywhere on the default row flips the box the same way a direct tap on it does.
        mCheckbox.toggle();
    }

    /**
     * Needs address to be set; init() shows the delete row only in that case.
     */
    void shanchu() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", address.getId());
        post("receivingaddress/delete", paramsMap, "删除成功");
    }

    void baocun() {
        String name = mTxtName.getText().toString().trim();
        String phone = mTxtPhone.getText().toString().trim();
        String detail = mText.getText().toString().trim();
        // Checks run in screen order and stop at the first empty field, so one hint shows at a
        // time; trim() makes input of only spaces count as empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入收货人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号");
        } else if (TextUtils.isEmpty(areaName)) {
            ToastUtils.show(this, "请选择所在地区");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtils.show(this, "请输入详细地址");
        } else {
            HashMap<String, String> paramsMap = new HashMap<>();
            // A null id goes out for a new address, and the stored id for an edit.
            paramsMap.put("id", address == null ? null : address.getId());
            paramsMap.put("consigneeName", name);
            paramsMap.put("consigneeMobile", phone);
            paramsMap.put("provinceName", provinceName);
            paramsMap.put("cityName", cityName);
            paramsMap.put("areaName", areaName);
            paramsMap.put("address", detail);
            // Sent as "1" or "0", the same encoding init() reads back through getIsDefault().
            paramsMap.put("isDefault", mCheckbox.isChecked() ? "1" : "0");
            post("receivingaddress/save", paramsMap, "保存成功");
        }
    }

    /**
     * Sends the change and closes the screen once it is done.
     */
    private void post(String path, HashMap<String, String> paramsMap, final String done) {
        // Adds the saved login token to whichever map the caller built, so save and delete both
        // carry it.
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + path, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure the screen stays open with the input untouched.
                ToastUtils.show(TianJiaShouHuoDiZhiActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                Success success = JSONUtil.fromJson(response, Success.class);
                // Finishing only on "200" keeps the form open for a retry when the server refuses.
                if (success.getRet().equals("200")) {
                    ToastUtils.show(TianJiaShouHuoDiZhiActivity.this, done);
                    finish();
                } else {
                    ToastUtils.show(TianJiaShouHuoDiZhiActivity.this, success.getMsg());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
