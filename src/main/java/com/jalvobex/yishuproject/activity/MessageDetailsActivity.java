/*
 * Shows one push message. The message bean comes from the launching intent's extras under "tishi".
 * Its text is split on blank lines into blocks, which are added to a linear layout as alternating
 * plain and link-styled text views, followed by the update date. init binds the views before any
 * of them is touched, and the toolbar's up button closes the screen.
 */
package com.jalvobex.yishuproject.activity;

import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.PushUserBean;

public class MessageDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * The message shown on this screen, read once in init from the intent extras.
     */
    private PushUserBean tishi;

    @Override
    public int setLayout() {
        return R.layout.activity_message_details;

    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing "tishi" entry gives null, leaving the screen with neither text nor time.
        tishi = (PushUserBean) getIntent().getExtras().get("tishi");
        if (tishi != null) {
            if (!TextUtils.isEmpty(tishi.getSmsText())) {
                //按空行拆分字段，先试\r\n\r\n，不成再试\n\n
                String[] source = tishi.getSmsText().split("\r\n\r\n");
                // A text with no \r\n\r\n separator comes back as one element, which triggers the
                // \n\n retry. A text that is truly one block also retries but splits the same way.
                if (source.length == 1) {
                    source = tishi.getSmsText().split("\n\n");
                }
                if (source.length > 0) {
                    // Blocks are taken in pairs: the even index is message text and the following
                    // odd index is shown as a link. For example, 5 blocks give i = 0, 2, 4, which
                    // yields pairs (0,1) and (2,3) and a lone text block 4.
                    for (int i = 0; i < source.length; i += 2) {
                        //详情字段布局
                        TextView tv_message = new TextView(this);
                        LinearLayout.LayoutParams messParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        messParams.setMargins(0, DensityUtils.dip2px(this, 20), 0, 0);
                        tv_message.setLayoutParams(messParams);
                        tv_message.setPadding(DensityUtils.dip2px(this, 25), 0, DensityUtils.dip2px(this, 25), 0);
                        // The size is 14 sp, the default unit of setTextSize.
                        tv_message.setTextSize(14);
                        tv_message.setText(source[i]);
                        tv_message.setTextColor(getResources().getColor(R.color.text_color1));
                        ll_parent.addView(tv_message);
                        //详情链接字段布局
                        if (source.length > (i + 1)) {
                            TextView tv_url = new TextView(this);
                            LinearLayout.LayoutParams urlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            urlParams.setMargins(0, DensityUtils.dip2px(this, 20), 0, 0);
                            tv_url.setLayoutParams(urlParams);
                            // WEB_URLS makes any web address in the block tappable. The rest of
                            // the block stays plain text, though it is coloured blue.
                            tv_url.setAutoLinkMask(Linkify.WEB_URLS);
                            tv_url.setPadding(DensityUtils.dip2px(this, 25), 0, DensityUtils.dip2px(this, 25), 0);
                            tv_url.setTextSize(14);
                            tv_url.setTextColor(getResources().getColor(R.color.blue));
                            tv_url.setText(source[i + 1]);
                            ll_parent.addView(tv_url);
                        }
                    }
                }
            }
            // The time is set whenever a message is present, even when its text is empty.
            tv_time.setText(tishi.getUpdateDate());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes the activity; the item is still passed to the superclass
            // afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
