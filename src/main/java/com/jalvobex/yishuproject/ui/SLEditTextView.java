package com.jalvobex.yishuproject.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the profile, baby and address forms, named by their layouts and bindings.
 */
public class SLEditTextView extends AppCompatEditText {

    public SLEditTextView(Context context) {
        super(context);
    }

    public SLEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
