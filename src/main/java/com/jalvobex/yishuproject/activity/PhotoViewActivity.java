/*
 * Full-screen swipeable viewer for a list of photo-wall images passed in through the Intent,
 * starting at the index given as a string extra. A title counter shows the current position as
 * one-based index over total and follows page changes. The toolbar menu opens a bottom sheet whose
 * delete action sends the current image's id and the babyId to the server. On success it posts a
 * photo-wall refresh event, removes the image locally and rebuilds the pager, or closes the screen
 * when no image is left.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.PhotoWallBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.ui.YdViewPager;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.big_img_vp)
    YdViewPager mBigImgVp;
    private MyPagerAdapter myPagerAdapter;
    private BottomSheetDialog bottomSheetDialog;
    private TextView mShanchuMenu,mQuxiao;

    /**
     * Replaced in onCreate by the list from the Intent; the pager adapter, the title and the
     * delete handler all index into it.
     */
    private List<PhotoWallBean> babyAttachmentList = new ArrayList<>();
    /**
     * Starting index kept as a string; it is parsed with Integer.parseInt, so it must hold a plain
     * integer.
     */
    private String pos;
    private String babyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Precondition: the Intent must carry a "showphoto" list; when it is absent this becomes
        // null and the size() call below throws.
        babyAttachmentList= (List<PhotoWallBean>) getIntent().getSerializableExtra("showphoto");
        pos=getIntent().getStringExtra("pos");
        babyId=getIntent().getStringExtra("babyId");

        // The title is one-based, so pos "0" with five images reads "1/5".
        mTitle.setText(Integer.parseInt(pos)+1 + "/" + babyAttachmentList.size());
        initView();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void init() {

    }

    private void initView() {
        // The bottom sheet is built once and reused; it can only be closed through its two
        // buttons, because cancel and outside taps are turned off.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_layout2);
        mQuxiao = bottomSheetDialog.findViewById(R.id.quxiao);
        mShanchuMenu = bottomSheetDialog.findViewById(R.id.shanchu);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        mShanchuMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The id is read from the page showing when delete is tapped, not from the
                // starting pos.
                deleteImage(babyAttachmentList.get(mBigImgVp.getCurrentItem()).getId());
            }
        });
        mQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        myPagerAdapter = new MyPagerAdapter();
        mBigImgVp.setAdapter(myPagerAdapter);
        mBigImgVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes, using the current list size so it stays
                // correct after deletions.
                mTitle.setText(position + 1 + "/" + babyAttachmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set so the requested index already exists in the pager.
        mBigImgVp.setCurrentItem(Integer.parseInt(pos), true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @OnClick(R.id.menu)
    void menu(){
        // Bound to the toolbar menu view; it only shows the sheet, and deleting happens from the
        // sheet's button.
        bottomSheetDialog.show();
    }

    /**
     * 删除图片或视频
     *
     * @param id
     */
    private void deleteImage(String id) {
        // Shared progress dialog; each callback path dismisses it before doing anything else.
        ProgressDialog.getInstance().show(PhotoViewActivity.this);

        String url = "https://beta-api.example/leapfrog-video/prod-api/babyinfo/babyAttachment/deletevideoorimage";
        HashMap<String, String> paramsMap = new HashMap<>();
        // The server receives the attachment id and the babyInfoId taken from the Intent, plus the
        // token when one is stored.
        paramsMap.put("id", id);
        paramsMap.put("babyInfoId", babyId);
        if (!TextUtils.isEmpty(PreferencesUtils.getString(PhotoViewActivity.this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(PhotoViewActivity.this, "tokenId"));
        }

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(PhotoViewActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        Success success = JSONUtil.fromJson(response, Success.class);
                        if (success.getRet().equals("200")) {
                            // Posted before local removal so any subscriber to the photo-wall
                            // event can reload its own copy.
                            EventBus.getDefault().post(new MessageEvent(EventType.REFERENCES_PHOTO_WALL));
                            int position=mBigImgVp.getCurrentItem();
                            // Removed at the pager's current index, which is the same page whose
                            // id was sent.
                            babyAttachmentList.remove(position);
                            if (babyAttachmentList.size()>0){
                                // Keeps the same index unless the last image was removed: deleting
                                // index 4 of 5 leaves 4 images, so newPos is min(4, 3) = 3 and the
                                // title reads "4/4".
                                int newPos = Math.min(position, babyAttachmentList.size() - 1);
                                mTitle.setText(newPos + 1 + "/" + babyAttachmentList.size());
                                // A fresh adapter makes the pager instantiate its pages again from
                                // the shortened list rather than keeping views it already built.
                                myPagerAdapter=new MyPagerAdapter();
                                mBigImgVp.setAdapter(myPagerAdapter);
                                mBigImgVp.setCurrentItem(newPos, false);
                            }else {
                                // With no images left there is nothing to show, so the screen
                                // closes.
                                finish();
                            }
                        } else if (success.getRet().equals("202")) {
                            ToastUtils.show(PhotoViewActivity.this, success.getMsg());
                            // Opens RegisterActivity without clearing the stored token and without
                            // waiting for a result.
                            startActivity(new Intent(PhotoViewActivity.this, RegisterActivity.class));
                        } else {
                            ToastUtils.show(PhotoViewActivity.this, success.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Guards against a null list so the pager can still ask for a count.
            return babyAttachmentList == null ? 0 : babyAttachmentList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent because the view is added to the container by hand just
            // below.
            View adView =  LayoutInflater.from(PhotoViewActivity.this).inflate(R.layout.item_big_img,null);
            PhotoView icon= (PhotoView) adView.findViewById(R.id.flaw_img);
            icon.setBackgroundColor(getResources().getColor(R.color.black));
            // Loads the large-image URL of the item at this position into the zoomable view.
            Glide.with(PhotoViewActivity.this).load(babyAttachmentList.get(position).getImgBigUrl()).into(icon);
            container.addView(adView);
            return adView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view object that instantiateItem returned, which isViewFromObject
            // matches by identity.
            container.removeView((View) object);
        }
    }
}
