/*
 * Gives an activity direct fields for the activity_guide views: the two buttons and the llFeed
 * container. inflate builds the view tree and looks up each view once, and getRoot returns the top
 * LinearLayout to pass to setContentView.
 */
package com.calronix.achilles.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calronix.achilles.R;

/**
 * View binding of layout activity_guide.
 */
public final class ActivityGuideBinding {
    private final LinearLayout rootView;
    public final Button firstBtn;
    public final Button secondBtn;
    public final LinearLayout llFeed;

    private ActivityGuideBinding(LinearLayout rootView, Button firstBtn, Button secondBtn, LinearLayout llFeed) {
        this.rootView = rootView;
        this.firstBtn = firstBtn;
        this.secondBtn = secondBtn;
        this.llFeed = llFeed;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater) {
        // The tree is inflated with no parent and is not attached, so the caller decides where the
        // root goes; the cast requires the layout's top element to be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_guide, null, false);
        return new ActivityGuideBinding(root, root.findViewById(R.id.firstBtn), root.findViewById(R.id.secondBtn), root.findViewById(R.id.ll_feed));
    }
}
