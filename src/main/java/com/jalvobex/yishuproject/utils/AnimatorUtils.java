/*
 * Two helpers that start property animations on a view and return at once; neither keeps the
 * animator, so callers cannot cancel it.
 */
package com.jalvobex.yishuproject.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtils {

    //平移动画
    public static void startPopsAnimTrans(View view) {

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "translationY", -80f);

        objectAnimatorY.setDuration(2000);

        // A repeat count of 2 means three runs of 2000 ms, about 6 s in all, each moving from the
        // starting translationY to -80.
        objectAnimatorY.setRepeatCount(2);


        objectAnimatorY.start();
    }

    public static void startPopsAnimTrans(View view,float transDX , long duration,float... values ) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", transDX);
        // values become the alpha keyframes; passing a single value animates from the view's
        // current alpha to it.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", values);
        animatorSet.playTogether(translationX,alpha);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
