/*
 * Gives an activity direct fields for the activity_splash views: the ivSplash image and the
 * llDialog container, both under a FrameLayout root. inflate builds the tree and its fields in one
 * step, and getRoot returns the root for setContentView.
 */
package com.calronix.achilles.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calronix.achilles.R;

/**
 * View binding of layout activity_splash.
 */
public final class ActivitySplashBinding {
    private final FrameLayout rootView;
    public final ImageView ivSplash;
    public final LinearLayout llDialog;

    private ActivitySplashBinding(FrameLayout rootView, ImageView ivSplash, LinearLayout llDialog) {
        this.rootView = rootView;
        this.ivSplash = ivSplash;
        this.llDialog = llDialog;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false leaves placing the root to the caller.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_splash, null, false);
        return new ActivitySplashBinding(root, root.findViewById(R.id.iv_splash), root.findViewById(R.id.ll_dialog));
    }
}
