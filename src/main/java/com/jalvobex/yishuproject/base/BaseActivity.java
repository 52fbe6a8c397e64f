package com.jalvobex.yishuproject.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Every screen's base: it shows the layout that setLayout() names, binds its views, then calls
 * init(). Subclasses do their own setup after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        ButterKnife.bind(this);
        init();
    }

    /**
     * The layout resource id of the screen.
     */
    public abstract int setLayout();

    /**
     * Runs once the layout is shown and bound, before the subclass's own onCreate code.
     */
    public abstract void init();

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to close, so nothing is done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
