/*
 * Builds a loading dialog. The Builder collects the message and the two cancel flags. create
 * inflates dialog_loading, starts the spinner animation and applies the flags to a new dialog in
 * the CustomDialog theme. Setter calls made after create do not reach a dialog already built, and
 * each create call makes a new dialog.
 */
package com.dortetec.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dortetec.common.R;

/**
 * A small dialog with a turning spinner and a message, built through its Builder.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Both flags default to false, so without the setters neither the back key nor an outside
         * touch closes the dialog.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Whether a touch outside the dialog closes it.
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            // The layout is inflated without a parent, and setContentView below places it in the
            // dialog.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            TextView tipTextView = view.findViewById(R.id.tipTextView);
            // With no message the text view is set to GONE, so it takes no space and only the
            // spinner shows.
            if (message != null) {
                tipTextView.setText(message);
            } else {
                tipTextView.setVisibility(View.GONE);
            }
            // The animation starts at build time, before the dialog is shown.
            view.findViewById(R.id.progressBar1).startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.CustomDialog);
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside);
            return loadingDialog;
        }
    }
}
