/*
 * Collects a baby's profile on one form and posts it as a multipart form to the save service. init
 * sets up the label list and the declaration counter. When a baby arrives in the intent, showData
 * copies its values into the views and into the birthday, cityId, sex and lables fields that
 * baocun later reads. Each picker (avatar, birthday, region, sex, labels) writes one of those
 * fields. baocun checks them in order, sends them with the stored token, and saved handles the
 * answer on the UI thread: 200 closes with RESULT_OK, 202 clears the token and opens
 * RegisterActivity.
 */
package com.jalvobex.yishuproject.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.MengWaLableAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BabyInfoBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.enums.AddressTyep;
import com.jalvobex.yishuproject.ui.SLEditTextView;
import com.jalvobex.yishuproject.utils.AddressManager;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.yanzhenjie.album.Album;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 萌娃资料: adds a baby (no extra) or edits the one in the extra "data" (a BabyInfoBean): avatar,
 * name, weight, height, birthday, region, sex, talent labels and the talent declaration. A saved
 * baby answers RESULT_OK.
 */
public class MengWaZiLiaoActivity extends BaseActivity {

    Toolbar mToolbar;
    CircleImageView mLogo;
    TextView mTips;
    SLEditTextView mTxtName;
    RelativeLayout mName;
    TextView mKg;
    SLEditTextView mTxtTizhong;
    RelativeLayout mTizhong;
    TextView mCm;
    SLEditTextView mTxtShengao;
    RelativeLayout mShengao;
    TextView mTxtShengri;
    RelativeLayout mShengri;
    RelativeLayout mChengshi;
    Button mNan;
    Button mNv;
    RelativeLayout mXingbie;
    TextView mTxtCaiyi;
    RelativeLayout mCaiyi;
    TextView mTxtChengshi;
    RecyclerView mRvCaiyi;
    EditText et_signature;
    TextView tv_signature_length;

    /**
     * Request code for the label picker started by caiyi; onActivityResult acts only on results
     * carrying this code.
     */
    private static final int REQUEST_LABLES = 1;
    /**
     * Request code for the RegisterActivity screen opened after a 202 answer.
     */
    private static final int REQUEST_TOKEN = 1066;
    /**
     * The declaration's length limit; the layout's maxLength on et_signature is the same.
     */
    private static final int SIGNATURE_MAX = 50;

    /**
     * Null when a new baby is added.
     */
    private BabyInfoBean babyInfo;
    /**
     * The picked avatar file; null keeps the current avatar.
     */
    private String avatarPath;
    /**
     * Text in the form year-month-day with dashes, set by showData or the date picker; shengri
     * parses it back into a Calendar.
     */
    private String birthday;
    /**
     * Id of the chosen city; empty or null until a region is picked, and baocun refuses to send
     * without it.
     */
    private String cityId;
    /**
     * 0 until chosen, 1 after the mNan button, 2 after mNv; 0 blocks saving.
     */
    private int sex;
    /**
     * The adapter holds this very list, so it is only cleared and refilled in place by setLables
     * and never replaced.
     */
    private final List<String> lables = new ArrayList<>();
    private MengWaLableAdapter mengWaLableAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_meng_wa_zi_liao;
    }

    @Override
    public void init() {
        // The toolbar must be installed first, or getSupportActionBar() returns null on the next
        // lines.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The adapter is given the shared lables list, so setLables only has to notify it.
        mengWaLableAdapter = new MengWaLableAdapter(R.layout.item_mengwa_lable, lables);
        mRvCaiyi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvCaiyi.setAdapter(mengWaLableAdapter);
        et_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live count against the limit, e.g. 12 characters give "12/50".
                tv_signature_length.setText(s.length() + "/" + SIGNATURE_MAX);
            }
        });
        // A missing extra leaves babyInfo null, which puts the page in add mode for baocun.
        babyInfo = (BabyInfoBean) getIntent().getSerializableExtra("data");
        if (babyInfo != null) {
            showData(babyInfo);
        }
        // Covers add mode, where no setText call fires the watcher, so the counter starts at
        // "0/50".
        tv_signature_length.setText(et_signature.length() + "/" + SIGNATURE_MAX);
    }

    private void showData(BabyInfoBean info) {
        // The same picture serves as placeholder and as error image, so a missing or failing
        // avatar URL still shows the pick prompt.
        Glide.with(this).load(info.getHeadPortrait())
                .placeholder(R.mipmap.xuanzetouxiang)
                .error(R.mipmap.xuanzetouxiang)
                .into(mLogo);
        mTxtName.setText(info.getBabyName());
        // The weight and height come with their unit ("20kg"); the fields hold the number only.
        mTxtTizhong.setText(numberOf(info.getWeight()));
        mTxtShengao.setText(numberOf(info.getHeight()));
        birthday = info.getBirthday();
        mTxtShengri.setText(birthday);
        cityId = info.getCityId();
        mTxtChengshi.setText(info.getCityName());
        setSex(info.getSex());
        // A null label group leaves lables as it is, empty for a fresh page.
        if (info.getSkillLabelGroup() != null) {
            setLables(info.getSkillLabelGroup());
        }
        et_signature.setText(info.getSkillIntroduce());
    }

    /**
     * Keeps only digits and dots, e.g. "20kg" gives "20" and "1.2m" gives "1.2"; null gives "",
     * which baocun treats as not filled in.
     */
    private static String numberOf(String text) {
        return text == null ? "" : text.replaceAll("[^0-9.]", "");
    }

    /**
     * Restyles both buttons on every call, so one shows btn_border4 for sex 1 or 2, and neither
     * does for 0 or any other value.
     */
    private void setSex(int sex) {
        this.sex = sex;
        mNan.setSelected(sex == 1);
        mNv.setSelected(sex == 2);
        mNan.setBackgroundResource(sex == 1 ? R.drawable.btn_border4 : R.drawable.btn_border6);
        mNv.setBackgroundResource(sex == 2 ? R.drawable.btn_border4 : R.drawable.btn_border6);
    }

    /**
     * chosen must not be null. Its items are copied into the shared list; the hint text is visible
     * only while no label is chosen.
     */
    private void setLables(List<String> chosen) {
        lables.clear();
        lables.addAll(chosen);
        mengWaLableAdapter.notifyDataSetChanged();
        mTxtCaiyi.setVisibility(lables.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks one picture for the avatar; it is uploaded with the other fields on save.
     */
    void touxiang() {
        // selectCount(1) limits the result to one picture, which the handler reads at index 0.
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(1)
                .onResult(result -> {
                    // Only the path is kept; the file is read when baocun builds the request.
                    avatarPath = result.get(0).getPath();
                    Glide.with(this).load(new File(avatarPath)).into(mLogo);
                })
                .start();
    }

    /**
     * Opens a date picker preset to the stored birthday, or to today when none is set, and stores
     * the choice as year-month-day text.
     */
    void shengri() {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthday)) {
            // Expects three dash-separated numbers: "2018-03-07" sets year 2018, month index 2 and
            // day 7, since Calendar months count from 0.
            String[] ymd = birthday.split("-");
            calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        }
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
            // The picker's month is also 0-based: 2018, 2, 7 is written as "2018-03-07", with
            // month and day padded to two digits.
            birthday = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
            mTxtShengri.setText(birthday);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * The region is a province and a city, picked level by level in AddressManager's sheet.
     */
    void chengshi() {
        AddressManager addressManager = new AddressManager(this);
        addressManager.setOnOptionsSelectListener((province, city, district) -> {
            // Only the city's id is stored; the province and city names appear only in the text,
            // which baocun sends as cityName.
            cityId = city.getId();
            mTxtChengshi.setText(province.getName() + " " + city.getName());
        });
        addressManager.showBottom(new ArrayList<>(), AddressTyep.PROVINCE_CITY);
    }

    void nan() {
        setSex(1);
    }

    void nv() {
        setSex(2);
    }

    void caiyi() {
        // The chosen labels come back in onActivityResult as the string list extra "lables".
        startActivityForResult(new Intent(this, TianJiaBiaoQianActivity.class), REQUEST_LABLES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the current labels unchanged.
        if (requestCode == REQUEST_LABLES && resultCode == RESULT_OK && data != null) {
            setLables(data.getStringArrayListExtra("lables"));
        }
    }

    /**
     * Every field but the declaration must be filled in (a new baby also needs an avatar); the
     * first empty one is named in a toast and nothing is sent.
     */
    void baocun() {
        // Values are trimmed, so text made only of spaces counts as empty.
        String name = mTxtName.getText().toString().trim();
        String weight = mTxtTizhong.getText().toString().trim();
        String height = mTxtShengao.getText().toString().trim();
        String refusal = null;
        // The checks run in form order and stop at the first gap. E.g. an edit with no weight and
        // no city toasts only the weight message. Only a new baby must have a picked avatar.
        if (babyInfo == null && avatarPath == null) {
            refusal = "请上传宝贝头像";
        } else if (name.isEmpty()) {
            refusal = "请输入宝贝姓名";
        } else if (weight.isEmpty()) {
            refusal = "请输入宝贝体重";
        } else if (height.isEmpty()) {
            refusal = "请输入宝贝身高";
        } else if (TextUtils.isEmpty(birthday)) {
            refusal = "请选择宝贝生日";
        } else if (TextUtils.isEmpty(cityId)) {
            refusal = "请选择所在城市";
        } else if (sex == 0) {
            refusal = "请选择宝贝性别";
        } else if (lables.isEmpty()) {
            refusal = "请选择宝贝才艺";
        }
        if (refusal != null) {
            ToastUtils.show(this, refusal);
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // token_id is sent only when one is stored; otherwise the form goes without it.
        String token_id = PreferencesUtils.getString(this, "tokenId");
        if (!TextUtils.isEmpty(token_id)) {
            builder.addFormDataPart("token_id", token_id);
        }
        // babyId is present only when editing, which sets an update apart from a new baby.
        if (babyInfo != null) {
            builder.addFormDataPart("babyId", babyInfo.getId());
        }
        // Weight and height get back the unit texts shown in mKg and mCm. The labels are joined
        // with commas, so "a" and "b" are sent as "a,b".
        builder.addFormDataPart("babyName", name)
                .addFormDataPart("weight", weight + mKg.getText())
                .addFormDataPart("height", height + mCm.getText())
                .addFormDataPart("birthday", birthday)
                .addFormDataPart("cityId", cityId)
                .addFormDataPart("cityName", mTxtChengshi.getText().toString())
                .addFormDataPart("sex", sex + "")
                .addFormDataPart("skillLabelGroup", TextUtils.join(",", lables))
                .addFormDataPart("skillIntroduce", et_signature.getText().toString().trim());
        // A file part is added only when a new picture was picked; an edit without one sends no
        // headPortrait.
        if (avatarPath != null) {
            File file = new File(avatarPath);
            builder.addFormDataPart("headPortrait", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        Request request = new Request.Builder()
                .url("https://api.example/leapfrog-video/prod-api/app-service/baby-info-service/saveBabyInfo.do")
                .post(builder.build())
                .build();
        // The dialog shown here is dismissed on each path: onFailure, and saved after a response.
        ProgressDialog.getInstance().show(this);
        // enqueue runs the callbacks on an OkHttp background thread, so all view and toast work
        // goes through runOnUiThread.
        OkhttpUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(MengWaZiLiaoActivity.this, "网络连接失败，请检查网络是否开启");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read off the UI thread. The HTTP status is not checked, so any
                    // body reaches saved.
                    body = response.body().string();
                } catch (IOException e) {
                    // A failed read takes the network failure path, so the dialog is still
                    // dismissed and a toast shown.
                    onFailure(call, e);
                    return;
                }
                runOnUiThread(() -> saved(body));
            }
        });
    }

    /**
     * Runs on the UI thread with the raw response body.
     */
    private void saved(String response) {
        ProgressDialog.getInstance().dismiss();
        // A body that does not parse, or has no ret, lands in the catch and shows the isError
        // text.
        try {
            Success success = JSONUtil.fromJson(response, Success.class);
            if (success.getRet().equals("200")) {
                ToastUtils.show(this, "保存成功");
                setResult(RESULT_OK);
                finish();
            } else if (success.getRet().equals("202")) {
                // A 202 answer drops the stored token, so later saves send no token_id until a new
                // one is stored.
                PreferencesUtils.putString(this, "tokenId", null);
                ToastUtils.show(this, success.getMsg());
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_TOKEN);
            } else {
                ToastUtils.show(this, success.getMsg());
            }
        } catch (Exception e) {
            ToastUtils.show(this, getResources().getString(R.string.isError));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes without setResult, so the caller gets RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
