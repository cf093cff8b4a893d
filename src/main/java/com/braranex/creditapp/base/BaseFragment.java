/*
 * Template for fragments: onCreateView inflates the subclass's layout and hands the new view
 * through the three hooks before returning it.
 */
package com.braranex.creditapp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getLayoutId(), then runs initData, bindViews and setListeners in that order.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view to container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // initData runs before bindViews gets the view, so it cannot touch views; whatever it
        // prepares is ready when views are bound and listeners set.
        initData();
        bindViews(view);
        setListeners();
        return view;
    }

    protected abstract int getLayoutId();

    public abstract void initData();

    public abstract void bindViews(View view);

    public abstract void setListeners();
}
