/*
 * Shows one image, whose resource id is set through setImg before the view is created, loaded by
 * Glide into the layout's ImageView. The id is written to the saved instance state and read back
 * in onCreateView, so a recreated fragment shows the same image.
 */
package com.jalvobex.yishuproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalvobex.yishuproject.R;

public class WelcomeFragment extends Fragment {
    int imgId;
    View view = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The saved value replaces any id set earlier; the current imgId is only the default
            // for when the key is missing.
            imgId = savedInstanceState.getInt("imgId", imgId);
        }
        view = inflater.inflate(R.layout.welcome_fragment, null);
        ImageView WelcomeFragmentImg = view.findViewById(R.id.welcome_Img);
        RequestBuilder<?> requestBuilder = Glide.with(getContext()).load(imgId);
        // placeholder(null) means nothing is drawn in the view until the image has loaded.
        requestBuilder.placeholder(null).into(WelcomeFragmentImg);
        return view;
    }

    public void setImg(int imgID) {
        imgId = imgID;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imgId", imgId);
    }

}
