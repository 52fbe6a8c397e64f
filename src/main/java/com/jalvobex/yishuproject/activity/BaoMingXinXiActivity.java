/*
 * Runs the second step of a match sign-up. It asks the server which extra fields this match needs,
 * shows only those rows with their server-supplied labels, and lets the user pick a teacher, an
 * organization, a pickup address and a nested project option through child screens or bottom
 * sheets. onCreate reads the MatchBabySignUpInfo handed over by the previous screen and calls
 * getData, whose parsed response is kept in bodyStepTowBean; clickNext refuses to go on until that
 * field is set. Picks come back through onActivityResult and wait in fields until clickNext
 * validates them and copies them into the sign-up info. A charged match then forwards the info to
 * a payment screen, while a free one submits it at once and lets the server's result code choose
 * the next screen.
 */
package com.jalvobex.yishuproject.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.LeiMuLabelAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaoMingJieGuo;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.FetchAddressBean;
import com.jalvobex.yishuproject.bean.MatchBabySignUpInfo;
import com.jalvobex.yishuproject.bean.MatchProjectOptionTree;
import com.jalvobex.yishuproject.bean.MechanismBean;
import com.jalvobex.yishuproject.bean.SignUpBodyStepTowBean;
import com.jalvobex.yishuproject.utils.BabySignUpUtils;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 报名信息页面  报名步骤二
 */
public class BaoMingXinXiActivity extends BaseActivity {


    /**
     * onActivityResult compares against these request codes to tell which child screen returned,
     * so each must stay distinct. REQUEST_TOKEN is used both by the step-two load and by the free
     * submit when the server answers "202".
     */
    private static final int REQUEST_TOKEN = 1066;
    private static final int REQUSET_LAOSHI = 1015;
    private static final int REQUSET_JIGOU = 1016;
    private static final int REQUSET_DIZHI = 1017;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.laoshi)
    LinearLayout laoshi;
    @BindView(R.id.zhidaolaoshi)
    TextView zhidaolaoshi;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_xuexiao)
    TextView tv_xuexiao;
    @BindView(R.id.tv_nianji)
    TextView tv_nianji;
    @BindView(R.id.tv_chuangyi)
    TextView tv_chuangyi;
    @BindView(R.id.tv_laoshi)
    TextView tv_laoshi;
    @BindView(R.id.ll_xuexiao)
    LinearLayout ll_xuexiao;
    @BindView(R.id.ll_nianji)
    LinearLayout ll_nianji;
    @BindView(R.id.ll_chuangyi)
    LinearLayout ll_chuangyi;
    @BindView(R.id.et_xuexiao)
    EditText et_xuexiao;
    @BindView(R.id.et_nianji)
    EditText et_nianji;
    @BindView(R.id.et_chuangyi)
    EditText et_chuangyi;
    @BindView(R.id.ll_shenfenzheng)
    LinearLayout ll_shenfenzheng;
    @BindView(R.id.tv_shenfenzheng)
    TextView tv_shenfenzheng;
    @BindView(R.id.et_shenfenzheng)
    EditText et_shenfenzheng;
    @BindView(R.id.ll_jg)
    LinearLayout ll_jg;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_jigou)
    TextView tv_jigou;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_jg_name)
    TextView tv_jg_name;
    @BindView(R.id.tv_csxm)
    TextView tv_csxm;
    @BindView(R.id.tv_leimu)
    TextView tv_leimu;
    @BindView(R.id.tv_address_label)
    TextView tv_address_label;
    @BindView(R.id.ll_leimu)
    LinearLayout ll_leimu;
    /**
     * Filled from the teacher picker's result; only laoshiId is copied into the sign-up info, and
     * laoshiName is shown in zhidaolaoshi.
     */
    private String laoshiId;
    private String laoshiName;
    /**
     * Comes from the "babySignUpInfo" extra and is filled in field by field, then passed whole to
     * the payment screen or submitted. It is used without null checks in getData and clickNext.
     */
    private MatchBabySignUpInfo matchBabySignUpInfo;
    /**
     * Server configuration for this match. It stays null until getData receives ret "200", and
     * both clickLeimu and clickNext check it before acting.
     */
    private SignUpBodyStepTowBean bodyStepTowBean;
    private MechanismBean mechanismBean;
    private String instructorId;
    /**
     * Grows while walking the option tree in showBottom, with a comma between levels, so picking
     * id 5 and then child 9 gives "5,9". clickLeimu resets it before each new walk.
     */
    private String projectOptions = "";//选择的报名项目子id
    /**
     * Built alongside projectOptions with a space between levels, for example "A B"; the full path
     * is shown in tv_leimu once a leaf is reached.
     */
    private String projectNames = "";//选择的报名项目子名称
    /**
     * Set from the address picker's result; clickNext copies only its ID into the sign-up info.
     */
    private FetchAddressBean fetchAddressBean;  //取件地址实体类
    @Override
    public int setLayout() {
        return R.layout.activity_bao_ming_xinxi;
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        //去掉title
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //显示返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The "babySignUpInfo" extra must be present, because getData reads its competition id
        // straight away.
        matchBabySignUpInfo = (MatchBabySignUpInfo) getIntent().getExtras().get("babySignUpInfo");

        getData();

    }

    private void getData() {
        try {
            // The progress dialog is dismissed in both the failure and the response callback, so
            // every finished request closes it.
            ProgressDialog.getInstance().show(this);

            String url = "https://beta-api.sample-app.example/video/prod-api/match-app-service/findSignUpBodyStepTwo.do" ;
            HashMap<String, String> paramsMap = new HashMap<>();
            // token_id is sent only when a non-empty token is stored; otherwise the request goes
            // out without it.
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            }
            paramsMap.put("matchId", matchBabySignUpInfo.getCompetitionId());//赛事id

            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(BaoMingXinXiActivity.this, getResources().getString(R.string.isError));
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    // On ret "200" the config is stored and the form is rebuilt. On "202" the
                    // stored token is cleared and login opens. Any other code only shows the
                    // server message. A parse exception is just logged, which leaves
                    // bodyStepTowBean null.
                    if (response != null) {
                        try {
                            BaseBean<SignUpBodyStepTowBean> baseBean =   JSONUtil.fromJson(response, new TypeToken<BaseBean<SignUpBodyStepTowBean>>() {
                            }.getType());
                            if (baseBean.getRet().equals("200")){
                                bodyStepTowBean = baseBean.getData();
                                // Each flag switches its row between VISIBLE and GONE. clickNext
                                // checks the same flags, so a shown row is always a required row.
                                viewisShow(ll_shenfenzheng,bodyStepTowBean.isSupportIdCardFlag());//身份证号输入框是否显示
                                viewisShow(ll_xuexiao,bodyStepTowBean.isSupportSchoolFlag());//学校名称输入框是否显示
                                viewisShow(ll_nianji,bodyStepTowBean.isSupportClassFlag());//班级名称输入框是否显示
                                viewisShow(ll_chuangyi,bodyStepTowBean.isSupportWorksIdeaFlag());//创意输入框是否显示
                                viewisShow(ll_jg,bodyStepTowBean.isEnableInstructorOrganization());//机构信息输入框是否显示
                                viewisShow(ll_address,bodyStepTowBean.isSupportFetchAddressFlag());//取件地址是否显示

                                // The teacher row appears only when instructorTeacher is exactly
                                // "1"; null, empty or any other value hides it. clickNext applies
                                // the same test.
                                if (!TextUtils.isEmpty(bodyStepTowBean.getInstructorTeacher())){//需不需要老师
                                    if (bodyStepTowBean.getInstructorTeacher().equals("1")){//老师信息输入框是否显示
                                        laoshi.setVisibility(View.VISIBLE);
                                    }else{
                                        laoshi.setVisibility(View.GONE);
                                    }
                                }else{
                                    laoshi.setVisibility(View.GONE);
                                }
                                viewisShow(ll_leimu,bodyStepTowBean.isSupportMatchProjectOptionFlag());//赛事类目
                                // charge == 1 labels the button for the payment step, and any
                                // other value for direct sign-up. This matches the branch at the
                                // end of clickNext.
                                if (bodyStepTowBean.getCharge() == 1){//判断活动是否收费
                                    btn_next.setText("下一步");
                                }else{
                                    btn_next.setText("立即报名");
                                }

                                // A label is replaced only when the server sends non-empty text;
                                // otherwise the layout's default text stays.
                                if (!TextUtils.isEmpty(bodyStepTowBean.getSupportIdCardLabel())){//身份证号标签
                                    tv_shenfenzheng.setText(bodyStepTowBean.getSupportIdCardLabel());
                                }
                                if (!TextUtils.isEmpty(bodyStepTowBean.getSupportSchoolLabel())){//学校名称标签
                                    tv_xuexiao.setText(bodyStepTowBean.getSupportSchoolLabel());
                                }
                                if (!TextUtils.isEmpty(bodyStepTowBean.getSupportClassLabel())){//班级名称标签
                                    tv_nianji.setText(bodyStepTowBean.getSupportClassLabel());
                                }
                                if (!TextUtils.isEmpty(bodyStepTowBean.getEnableInstructorOrganizationLabel())){//机构标签
                                    tv_jigou.setText(bodyStepTowBean.getEnableInstructorOrganizationLabel());
                                }
                                if (!TextUtils.isEmpty(bodyStepTowBean.getSupportWorksIdeaLabel())){//创意标签
                                    tv_chuangyi.setText(bodyStepTowBean.getSupportWorksIdeaLabel());
                                }
                                if (!TextUtils.isEmpty(bodyStepTowBean.getInstructorTeacherLabel())){//指导老师标签
                                    tv_laoshi.setText(bodyStepTowBean.getInstructorTeacherLabel());
                                }
                                if (!TextUtils.isEmpty(bodyStepTowBean.getSupportMatchProjectOptionLabel())){//参赛项目标签
                                    tv_csxm.setText(bodyStepTowBean.getSupportMatchProjectOptionLabel());
                                }
                                if (!TextUtils.isEmpty(bodyStepTowBean.getSupportFetchAddressLabel())){//取件地址标签
                                    tv_address_label.setText(bodyStepTowBean.getSupportFetchAddressLabel());
                                }
                            }else  if (baseBean.getRet().equals("202")){
                                // Clears the stored token before opening login. When login returns
                                // OK, onActivityResult copies the new token into the sign-up info,
                                // but the step-two data is not fetched again.
                                PreferencesUtils.putString(BaoMingXinXiActivity.this, "tokenId", null);
                                ToastUtils.show(BaoMingXinXiActivity.this, baseBean.getMsg());
                                Intent intent = new Intent(BaoMingXinXiActivity.this, RegisterActivity.class);
                                startActivityForResult(intent, REQUEST_TOKEN);
                            }else{
                                ToastUtils.show(BaoMingXinXiActivity.this, baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                        }
                    }
                }
            });

        } catch (Exception e) {
            Log.d("error", e.toString());
        }
    }

    /**
     *
     * view隐藏或者显示
     */
    private void viewisShow(View view,boolean isShow){
        // GONE rather than INVISIBLE, so a hidden row takes up no space in the layout.
        if (isShow){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.laoshi)
    void laoshi() {//去列表页面
        // The picked teacher comes back in onActivityResult under REQUSET_LAOSHI.
        Intent intent = new Intent(this, XuanZeLaoShiActivity.class);
        startActivityForResult(intent, REQUSET_LAOSHI);
    }

    @OnClick(R.id.ll_jg)
    void selectMechanism() {//选择机构
        Intent intent = new Intent(this, XuanZeJiGouActivity.class);
        // The match id is added only when the sign-up info exists; the picker's result returns
        // under REQUSET_JIGOU.
        if (matchBabySignUpInfo != null)
            intent.putExtra("matchId",matchBabySignUpInfo.getCompetitionId());
        startActivityForResult(intent, REQUSET_JIGOU);
    }

    @OnClick(R.id.ll_address)
    void selectAddress() {//选择取件地址
        Intent intent = new Intent(this, XuanZeDiZhiActivity.class);
        // Same pattern as the organization picker; the result returns under REQUSET_DIZHI.
        if (matchBabySignUpInfo != null)
            intent.putExtra("matchId",matchBabySignUpInfo.getCompetitionId());
        startActivityForResult(intent, REQUSET_DIZHI);
    }

    @OnClick(R.id.queren)
    void queren() {//确认按钮
        // Tapping the confirm view can only check the box, never uncheck it.
        checkbox.setChecked(true);
    }


    @OnClick(R.id.ll_leimu)
    void clickLeimu() {//选择赛事类目
        // Each tap clears the previous path and the displayed text before opening the root level.
        // Until a leaf is picked, tv_leimu stays empty, and clickNext treats that as incomplete.
        if (bodyStepTowBean != null ){
            if (bodyStepTowBean.isSupportMatchProjectOptionFlag()){
                projectOptions = "";
                projectNames = "";
                tv_leimu.setText("");
                showBottom(bodyStepTowBean.getMatchProjectOptionTreeList());
            }
        }
    }
    @OnClick(R.id.btn_next)
    void clickNext() {//下一步按钮
        // Checks run in a fixed order and stop at the first failure with a toast. Values that pass
        // are written into matchBabySignUpInfo as they go, so an early return can leave earlier
        // fields already written.
        if (!checkbox.isChecked()) {
            ToastUtils.show(BaoMingXinXiActivity.this, "请填写完整");
            return;
        }
        if (bodyStepTowBean == null) {
            ToastUtils.show(BaoMingXinXiActivity.this, getResources().getString(R.string.isError));
            return;
        }
        // Each enabled free-text field must be non-empty, and its text is copied into the sign-up
        // info only after the check passes.
        if (bodyStepTowBean.isSupportIdCardFlag()){
            if (TextUtils.isEmpty(et_shenfenzheng.getText().toString())) {
                ToastUtils.show(BaoMingXinXiActivity.this, "请填写完整");
                return;
            }
            matchBabySignUpInfo.setIdCard(et_shenfenzheng.getText().toString());//检查身份证号输入框是否填写
        }
        if (bodyStepTowBean.isSupportSchoolFlag()){
            if (TextUtils.isEmpty(et_xuexiao.getText().toString())) {
                ToastUtils.show(BaoMingXinXiActivity.this, "请填写完整");
                return;
            }
            matchBabySignUpInfo.setSchoolName(et_xuexiao.getText().toString());//检查学校输入框是否填写
        }
        if (bodyStepTowBean.isSupportClassFlag()){
            if (TextUtils.isEmpty(et_nianji.getText().toString())) {
                ToastUtils.show(BaoMingXinXiActivity.this, "请填写完整");
                return;
            }
            matchBabySignUpInfo.setSchoolClassName(et_nianji.getText().toString());//检查班级名称输入框是否填写
        }
        if (bodyStepTowBean.isSupportWorksIdeaFlag()){
            if (TextUtils.isEmpty(et_chuangyi.getText().toString())) {
                ToastUtils.show(BaoMingXinXiActivity.this, "请填写完整");
                return;
            }
            matchBabySignUpInfo.setWorksIdeaIntroduce(et_chuangyi.getText().toString());//检查创意介绍输入框是否填写
        }
        // Organization and address are validated by their displayed text. Their IDs are copied
        // only when a picked bean with a non-empty ID exists.
        if (bodyStepTowBean.isEnableInstructorOrganization()){
            if (TextUtils.isEmpty(tv_jg_name.getText().toString())) {
                ToastUtils.show(BaoMingXinXiActivity.this, "请填写完整");
                return;
            }
            if (mechanismBean != null && !TextUtils.isEmpty(mechanismBean.getId()))
                matchBabySignUpInfo.setInstructorOrganizationId(mechanismBean.getId());//机构id
        }
        if (bodyStepTowBean.isSupportFetchAddressFlag()){
            if (TextUtils.isEmpty(tv_address.getText().toString())) {
                ToastUtils.show(BaoMingXinXiActivity.this, "请填写完整");
                return;
            }
            if (fetchAddressBean != null && !TextUtils.isEmpty(fetchAddressBean.getFetchAddressId()))
                matchBabySignUpInfo.setFetchAddressId(fetchAddressBean.getFetchAddressId());//取件地址ID
        }

        // Uses the same "1" test as getData, so the teacher is required exactly when its row is
        // shown.
        if (!TextUtils.isEmpty(bodyStepTowBean.getInstructorTeacher())){//需不需要老师
            if (bodyStepTowBean.getInstructorTeacher().equals("1")){
                if (TextUtils.isEmpty(zhidaolaoshi.getText().toString())) {
                    ToastUtils.show(BaoMingXinXiActivity.this, "请填写完整");
                    return;
                }
                if (!TextUtils.isEmpty(laoshiId))
                    matchBabySignUpInfo.setInstructorId(laoshiId);//老师id
            }
        }

        // tv_leimu is set only when showBottom reaches a leaf, so a partly walked tree fails this
        // check. The option path is copied only when non-empty.
        if (bodyStepTowBean.isSupportMatchProjectOptionFlag()){//赛事类目
            if (TextUtils.isEmpty(tv_leimu.getText().toString())) {
                ToastUtils.show(BaoMingXinXiActivity.this, "请填写完整");
                return;
            }
            if (!TextUtils.isEmpty(projectOptions)) {
                matchBabySignUpInfo.setTheMatchProjectOptions(projectOptions);
            }
        }

        // Charged matches go to the payment screen with the current sign-up info, and this screen
        // stays open behind it.
        if (bodyStepTowBean != null && bodyStepTowBean.getCharge() == 1){//判断活动是否收费
            Intent intent = new Intent(BaoMingXinXiActivity.this, BaoMingZhiFuActivity.class);
            intent.putExtra("babySignUpInfo", matchBabySignUpInfo);//实体类信息传递
            startActivity(intent);
        }else{
            // Free path: the pay mode is set to 3 and the info is submitted through
            // BabySignUpUtils. The listener is registered before babySignUp is called so the
            // result comes back to this screen.
            matchBabySignUpInfo.setPayMode(3);
            BabySignUpUtils babySignUpUtils = new BabySignUpUtils();
            babySignUpUtils.setBabySignUponResult(new BabySignUpUtils.BabySignUponResult() {
                @Override
                public void onResult(BaseBean<BaoMingJieGuo> baoMingJieGuoBaseBean) {
                    // On "200" a SIGN_UP event is posted and the result screen opens with the IDs
                    // and advert data from the response. The certificate extra is added only when
                    // present, and this screen then finishes.
                    if (baoMingJieGuoBaseBean.getRet().equals("200")) {
                        EventBus.getDefault().post(new MessageEvent(EventType.SIGN_UP));
                        Intent intent = new Intent(BaoMingXinXiActivity.this, BaoMingJIeGuoActivity.class);//跳转到报名结果页面
                        intent.putExtra("signupBodyId", baoMingJieGuoBaseBean.getData().getId());//报名具体信息ID
                        intent.putExtra("babyInfoId", baoMingJieGuoBaseBean.getData().getBabyId());//宝贝信息ID
                        intent.putExtra("competitionId", matchBabySignUpInfo.getCompetitionId());//赛事ID
                        intent.putExtra("enableAdvert", baoMingJieGuoBaseBean.getData().isEnableAdvert());//开启广告
                        intent.putExtra("singleAdvert", baoMingJieGuoBaseBean.getData().getSingleAdvert());//单个广告实体类
                        if (baoMingJieGuoBaseBean.getData().getUserActivityCertificateVO() != null){
                            intent.putExtra("activityCertificateConfigVO", baoMingJieGuoBaseBean.getData().getUserActivityCertificateVO());
                        }
                        startActivity(intent);
                        finish();
                    } else if (baoMingJieGuoBaseBean.getRet().equals("202")) {//没有登录
                        PreferencesUtils.putString(BaoMingXinXiActivity.this, "tokenId", null);
                        ToastUtils.show(BaoMingXinXiActivity.this, baoMingJieGuoBaseBean.getMsg());
                        Intent intent = new Intent(BaoMingXinXiActivity.this, RegisterActivity.class);//跳转到注册页面
                        startActivityForResult(intent, REQUEST_TOKEN);
                    }else if (baoMingJieGuoBaseBean.getRet().equals("201")) {//已经报名参加了
                        // A duplicate sign-up is recognized only by this exact server message,
                        // which shows the dialog. Any other "201" message only gets a toast.
                        if (baoMingJieGuoBaseBean.getMsg().equals("该宝贝已经报名参加当前活动!")){
                            showToatDialog();
                        }else{
                            ToastUtils.show(BaoMingXinXiActivity.this, baoMingJieGuoBaseBean.getMsg());
                        }
                    } else {
                        ToastUtils.show(BaoMingXinXiActivity.this, baoMingJieGuoBaseBean.getMsg());
                    }
                }
            });
            babySignUpUtils.babySignUp(matchBabySignUpInfo, BaoMingXinXiActivity.this);
        }

    }
    /**
     * show() comes before setContentView because AlertDialog installs its own layout when first
     * shown, which would replace a view set earlier. The window background is made transparent so
     * only the custom layout's shape shows.
     */
    private void showToatDialog(){
        //创建dialog
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        dlg.setContentView(R.layout.ext_cancel_sure_dialog3);
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView title = dlg.findViewById(R.id.ext_dialog_title);
        title.setText("不能重复报名");
        //前往我的赛事
        Button btn = dlg.findViewById(R.id.upload);
        // The upload button opens the user's match list and closes the dialog, while the cloe
        // button only closes it.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoMingXinXiActivity.this, WodeSaiShiActivity.class);
                startActivity(intent);
                dlg.dismiss();
            }
        });

        //取消
        Button sureBnt = dlg.findViewById(R.id.cloe);
        sureBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        // Not cancelable, so back presses and outside taps do not close the dialog; only its two
        // buttons do.
        dlg.setCancelable(false);
    }
    /**
     * Shows one level of the option tree in a three-column grid. A pick appends its label and ID,
     * closes this sheet, and calls itself on the children if there are any; a leaf shows the full
     * name path. For example, root "A" (id 1) then child "B" (id 7) gives options "1,7" and names
     * "A B". Closing a sheet without picking leaves tv_leimu empty.
     */
    private void showBottom(List<MatchProjectOptionTree> treeList) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.layout_leimu);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerView recycler_view = bottomSheetDialog.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(gridLayoutManager);
        LeiMuLabelAdapter leiMuLabelAdapter = new LeiMuLabelAdapter(R.layout.item_leimu_selection, treeList);
        recycler_view.setAdapter(leiMuLabelAdapter);
        leiMuLabelAdapter.setOnCheckedChangeListener(new LeiMuLabelAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int position) {

                projectNames += treeList.get(position).getLabel();
                projectOptions += treeList.get(position).getId();
                bottomSheetDialog.dismiss();
                //有子类目时继续选择下一级
                if (treeList.get(position).getChildren() != null  && treeList.get(position).getChildren().size() > 0){
                    projectOptions += ",";
                    projectNames += " ";
                    showBottom(treeList.get(position).getChildren());
                } else {
                    tv_leimu.setText(projectNames);
                }

            }
        });
        // The background color goes on the sheet's container view, looked up through the dialog's
        // delegate after the content is set and before show().
        bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(R.color.bottomdialog_bg));
        bottomSheetDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled picker keeps whatever was picked before.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUSET_LAOSHI) {
                laoshiId = data.getStringExtra("laoshiId");
                instructorId = data.getStringExtra("Ids");
                laoshiName = data.getStringExtra("laoshi");
                zhidaolaoshi.setText(laoshiName);
            } else if (requestCode == REQUSET_JIGOU) {//机构选择返回选择的机构信息
                // The organization is read from the "mechanism" extra. The address result at
                // REQUSET_DIZHI is read under the same key.
                mechanismBean = (MechanismBean) data.getExtras().get("mechanism");
                if (mechanismBean != null)
                    tv_jg_name.setText(mechanismBean.getOrganizationName());
            } else if (requestCode == REQUEST_TOKEN) {//登录返回，设置token
                // Copies the refreshed token into the sign-up info so the next submit sends it.
                matchBabySignUpInfo.setToken_id(PreferencesUtils.getString(BaoMingXinXiActivity.this, "tokenId"));
            }else if (requestCode == REQUSET_DIZHI) {//取件地址返回值
                fetchAddressBean = (FetchAddressBean) data.getExtras().get("mechanism");
                if (fetchAddressBean != null)
                    tv_address.setText(fetchAddressBean.getFetchAddressDetail());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so EventBus is not called for a subscriber it does not
        // hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
