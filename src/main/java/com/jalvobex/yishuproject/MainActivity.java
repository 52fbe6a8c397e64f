package com.jalvobex.yishuproject;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aliyun.svideo.base.utils.IntentExtraKey;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.jalvobex.yishuproject.activity.LabelSelectionActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.fragment.MallFragment;
import com.jalvobex.yishuproject.fragment.SaiShiFragment.MatchFragment;
import com.jalvobex.yishuproject.fragment.TalentFragment;
import com.jalvobex.yishuproject.fragment.WoDeFragment.WoDeFragment;
import com.jalvobex.yishuproject.utils.AdverUtils;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home: the tabs 秀场 (videos), 赛事 (competitions), 商城 (mall) and 我的 (my page), with the shoot
 * button in the middle. Other screens switch the tab by posting WATCH_VIDEO, SHARE_EVENT,
 * SHANGCHENG or WODE and then starting this activity, which the manifest keeps to one instance.
 * A tap on the splash advert arrives as the extra "singleAdvert" and is followed from here through
 * AdverUtils.
 */
public class MainActivity extends BaseActivity {
    public static final int TAB_VIDEO = 0, TAB_MATCH = 1, TAB_MALL = 2, TAB_WODE = 3;
    private static final int REQUEST_TOKEN = 1066;
    /**
     * The tab on show. The video feed plays only while it is TAB_VIDEO.
     */
    public static int lastfragment;

    private final Fragment[] fragments = new Fragment[4];
    private int current = -1;
    private final View[] tabs = new View[4];

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        int[] ids = {R.id.tab_xiuchang, R.id.tab_saishi, R.id.tab_shangcheng, R.id.tab_wode};
        for (int i = 0; i < ids.length; i++) {
            final int tab = i;
            tabs[i] = findViewById(ids[i]);
            tabs[i].setOnClickListener(v -> switchTab(tab));
        }
        findViewById(R.id.iv_paishe).setOnClickListener(v -> shoot());
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = newTab(i);
        }
        switchTab(TAB_VIDEO);
        EventBus.getDefault().register(this);
        SingleAdvert advert = (SingleAdvert) getIntent().getSerializableExtra("singleAdvert");
        if (advert != null) {
            AdverUtils.adverClick(this, advert);
        }
    }

    /**
     * The page of a tab.
     */
    private Fragment newTab(int tab) {
        switch (tab) {
            case TAB_VIDEO:
                return new TalentFragment();
            case TAB_MATCH:
                return new MatchFragment();
            case TAB_MALL:
                return new MallFragment();
            default:
                return new WoDeFragment();
        }
    }

    public void switchTab(int tab) {
        if (tab == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[tab].isAdded()) {
            transaction.show(fragments[tab]);
        } else {
            transaction.add(R.id.fl_main_content, fragments[tab]);
        }
        transaction.commitNowAllowingStateLoss();
        // Leaving the feed stops its video.
        if (current == TAB_VIDEO) {
            EventBus.getDefault().post(new MessageEvent(EventType.PAUSE));
        }
        current = tab;
        lastfragment = tab;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
    }

    /**
     * The shoot button: pick the video's labels, then record. Guests log in first.
     */
    private void shoot() {
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_TOKEN);
            return;
        }
        Intent intent = new Intent(this, LabelSelectionActivity.class);
        intent.putExtra(IntentExtraKey.SHOOT_KEY, PreferenceManager.SHOOT_VALUE_ZHUYE);
        intent.putExtra(IntentExtraKey.PRE_PAGE, "首页");
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        if (message.equals(EventType.WATCH_VIDEO) || message.equals(EventType.SHARE_EVENT)) {
            switchTab(TAB_VIDEO);
        } else if (message.equals(EventType.SHANGCHENG)) {
            switchTab(TAB_MALL);
        } else if (message.equals(EventType.WODE)) {
            switchTab(TAB_WODE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
