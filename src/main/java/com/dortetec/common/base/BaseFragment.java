package com.dortetec.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates the layout from setLayoutResourceID, then runs init, setUpView and setUpData, in that
 * order, so getContentView is set before setUpView.
 */
public abstract class BaseFragment extends Fragment {
    private View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(setLayoutResourceID(), container, false);
        init();
        setUpView();
        setUpData();
        return contentView;
    }

    public View getContentView() {
        return contentView;
    }

    protected abstract int setLayoutResourceID();

    protected void init() {
    }

    protected abstract void setUpView();

    protected abstract void setUpData();
}
