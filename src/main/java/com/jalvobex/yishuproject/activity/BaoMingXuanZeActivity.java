/*
 * onCreate registers on EventBus, builds the horizontal baby list and loads step one's data: the
 * babies, which sections apply and the default address. The answer is kept in stepOne and drives
 * the screen through show. babyId is the single selection; a tap sets it, and both the row
 * highlight and baoming read it. A ret of 202 clears the token and opens the login for a result;
 * awaitingLogin keeps onRestart from reloading meanwhile, so the reload happens once, in
 * onActivityResult. A SIGN_UP event closes the screen.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BabyShortBean;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.MatchBabySignUpInfo;
import com.jalvobex.yishuproject.bean.ReceivingAddressListBean;
import com.jalvobex.yishuproject.bean.SignUpBodyStepOneBean;
import com.jalvobex.yishuproject.utils.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sign-up step one (extra competitionId): choose the baby, the receiving address and the invitation
 * code where the competition asks for them, agree to the terms, then go on to step two
 * (BaoMingXinXiActivity) with the MatchBabySignUpInfo built here.
 */
public class BaoMingXuanZeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.login)
    Button mLogin;
    @BindView(R.id.rl_mengwa)
    RelativeLayout mRlMengwa;
    @BindView(R.id.tianjia)
    ImageView mTianjia;
    @BindView(R.id.xuanzemengwa)
    RelativeLayout mXuanzemengwa;
    @BindView(R.id.rv_mengwa)
    RecyclerView mRvMengwa;
    @BindView(R.id.zhankai)
    LinearLayout mZhankai;
    @BindView(R.id.rv_mengwa2)
    RecyclerView mRvMengwa2;
    @BindView(R.id.nianling)
    RelativeLayout mNianling;
    @BindView(R.id.rv_nianling)
    RecyclerView mRvNianling;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.zhankaijiantou)
    ImageView mZhankaijiantou;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.dizhi_title)
    TextView dizhi_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.queren)
    LinearLayout queren;
    @BindView(R.id.ll_yaoqingma)
    LinearLayout ll_yaoqingma;
    @BindView(R.id.tv_yaoqingma_label)
    TextView tv_yaoqingma_label;
    @BindView(R.id.et_yaoqingma)
    EditText et_yaoqingma;

    /**
     * Request code that ties the login's result back to onActivityResult.
     */
    private static final int REQUEST_TOKEN = 1066;
    /**
     * True from a 202 answer until the login screen returns a result.
     */
    private boolean awaitingLogin;
    private String competitionId;
    /**
     * Null until a baby is tapped. It survives reloads, so the same baby stays highlighted while
     * it is still in the list.
     */
    private String babyId;
    /**
     * Null until the first "200" answer; baoming refuses to go on while it is null.
     */
    private SignUpBodyStepOneBean stepOne;
    /**
     * Backing list shared with babyAdapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private final List<BabyShortBean> babies = new ArrayList<>();
    private BaseQuickAdapter<BabyShortBean, BaseViewHolder> babyAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_bao_ming_xuanze;
    }

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        EventBus.getDefault().register(this);
        competitionId = getIntent().getStringExtra("competitionId");
        babyAdapter = new BaseQuickAdapter<BabyShortBean, BaseViewHolder>(R.layout.item_baoming_mengwa, babies) {
            @Override
            protected void convert(BaseViewHolder helper, BabyShortBean item) {
                helper.setText(R.id.tv_name, item.getBabyName());
                // Calling equals on the item's id rather than on babyId keeps this working while
                // nothing is chosen. The chosen row gets a light red background and every other
                // row a transparent one.
                helper.getView(R.id.tv_name).setBackgroundColor(item.getId().equals(babyId) ? Color.parseColor("#FFD6D6") : Color.TRANSPARENT);
                Glide.with(mContext).load(item.getHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into((CircleImageView) helper.getView(R.id.user_pic));
            }
        };
        babyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // notifyDataSetChanged redraws every row, which clears the old highlight as well
                // as drawing the new one.
                babyId = babies.get(position).getId();
                babyAdapter.notifyDataSetChanged();
            }
        });
        mRvMengwa.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvMengwa.setAdapter(babyAdapter);
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the baby editor, the address list or step two reloads the data here. On
        // return from the login, onRestart runs before onActivityResult, so the flag is still set
        // and only that method's reload happens.
        if (!awaitingLogin) {
            getData();
        }
    }

    public void getData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // token_id is sent only when a token is stored.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        paramsMap.put("matchId", competitionId);
        OkhttpUtil.okHttpPost("https://beta-api.example/leapfrog-video/prod-api/match-app-service/findSignUpBodyStepOne.do", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(BaoMingXuanZeActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                BaseBean<SignUpBodyStepOneBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<SignUpBodyStepOneBean>>() {
                }.getType());
                // "200" fills the screen, "202" means the login is no longer valid, and any other
                // ret just shows the server's msg.
                if (baseBean.getRet().equals("200")) {
                    show(baseBean.getData());
                } else if (baseBean.getRet().equals("202")) {
                    // The stored token is cleared before the login opens, so every later request
                    // goes out without it until a new login stores one.
                    PreferencesUtils.putString(BaoMingXuanZeActivity.this, "tokenId", null);
                    ToastUtils.show(BaoMingXuanZeActivity.this, baseBean.getMsg());
                    awaitingLogin = true;
                    startActivityForResult(new Intent(BaoMingXuanZeActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                } else {
                    ToastUtils.show(BaoMingXuanZeActivity.this, baseBean.getMsg());
                }
            }
        });
    }

    private void show(SignUpBodyStepOneBean data) {
        stepOne = data;
        // Clearing first keeps a reload from doubling the list; a null baby list leaves it empty.
        babies.clear();
        if (data.getBabyShortList() != null) {
            babies.addAll(data.getBabyShortList());
        }
        babyAdapter.notifyDataSetChanged();
        // Each optional section is shown or hidden by its own flag from the answer.
        mNianling.setVisibility(data.isSupportAgeTagFlag() ? View.VISIBLE : View.GONE);
        rl_address.setVisibility(data.isSupportReceiveAddressFlag() ? View.VISIBLE : View.GONE);
        ReceivingAddressListBean address = data.getReceivingAddress();
        // Without a default address the two texts are not touched, so they keep the layout text,
        // or the previous address after a reload.
        if (address != null) {
            tv_phone.setText(address.getConsigneeName() + "  " + address.getConsigneeMobile());
            tv_address.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
        }
        ll_yaoqingma.setVisibility(data.isSupportInvitationCodeFlag() ? View.VISIBLE : View.GONE);
        // The label is set even when the invitation row is hidden.
        tv_yaoqingma_label.setText(data.getSupportInvitationCodeLabel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so backing out of the login without logging in also reloads.
        if (requestCode == REQUEST_TOKEN) {
            awaitingLogin = false;
            getData();
        }
    }

    /**
     * 下一步: a baby and the agreement are required, and the receiving address where asked for.
     */
    @OnClick(R.id.login)
    void baoming() {
        // stepOne is checked first so the flags read after it are never read from null. For
        // example, a competition that asks for an address but has no default address gets the
        // 请填写完整 toast.
        if (stepOne == null || TextUtils.isEmpty(babyId) || !mCheckbox.isChecked()
                || (stepOne.isSupportReceiveAddressFlag() && stepOne.getReceivingAddress() == null)) {
            ToastUtils.show(this, "请填写完整");
            return;
        }
        MatchBabySignUpInfo info = new MatchBabySignUpInfo();
        info.setCompetitionId(competitionId);
        info.setBabyId(babyId);
        // The token is read from preferences at this moment, so it is the one stored by a login
        // made on this screen.
        info.setToken_id(PreferencesUtils.getString(this, "tokenId"));
        // The invitation code is sent only where the competition supports one, and it may be empty
        // text.
        if (stepOne.isSupportInvitationCodeFlag()) {
            info.setInvitationCode(et_yaoqingma.getText().toString());
        }
        Intent intent = new Intent(this, BaoMingXinXiActivity.class);
        // The MatchBabySignUpInfo travels as an intent extra, so it must be Serializable or
        // Parcelable.
        intent.putExtra("babySignUpInfo", info);
        startActivity(intent);
    }

    /**
     * 添加萌娃: the baby profile editor.
     */
    @OnClick(R.id.tianjia)
    void tianjia() {
        startActivity(new Intent(this, MengWaZiLiaoActivity.class));
    }

    @OnClick(R.id.zhankai)
    void zhankai() {
        // Each tap flips the baby list between shown and hidden.
        mRvMengwa.setVisibility(mRvMengwa.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * The address list; coming back reloads the default address.
     */
    @OnClick(R.id.rl_address)
    void addAddress() {
        startActivity(new Intent(this, ShouHuoDiZhiActivity.class));
    }

    @OnClick(R.id.queren)
    void queren() {
        // A tap on the agreement line flips the checkbox too, not only a tap on the box itself.
        mCheckbox.setChecked(!mCheckbox.isChecked());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // A SIGN_UP message closes this step as well.
        if (event.getMessage().equals(EventType.SIGN_UP)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus keeps delivering events to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
