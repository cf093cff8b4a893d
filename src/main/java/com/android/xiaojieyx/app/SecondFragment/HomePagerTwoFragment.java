/*
 * Shows a home panel with three tappable layouts, each opening a different activity. onCreateView
 * inflates the layout once and keeps it in rootView, and bindClickListeners routes all three
 * clicks to this fragment. onClick then maps the clicked view id to a title and an activity class
 * and hands them to openPage.
 */
package com.android.xiaojieyx.app.SecondFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.xiaojieyx.app.SecondActivity.NewManActivity;
import com.android.xiaojieyx.app.SecondActivity.PlanActivity;
import com.android.xiaojieyx.app.SecondActivity.RQPJActivity;
import com.d390015ns.dainisuan.R;

public class HomePagerTwoFragment extends Fragment implements View.OnClickListener {
    /**
     * Cached so that a later onCreateView reuses the same views, and the listeners are bound only
     * once.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_pager_two, null);
            bindClickListeners(rootView);
        }
        return rootView;
    }

    /**
     * The target activity receives the values under the extras webUrl and title. Every caller here
     * passes an empty url.
     */
    public void openPage(String title, String url, Class c) {
        Intent intent = new Intent(getContext(), c);
        intent.putExtra("webUrl", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public void bindClickListeners(View view) {
        View three = view.findViewById(R.id.layout_home_three);
        three.setOnClickListener(this);
        View two = view.findViewById(R.id.layout_home_two);
        two.setOnClickListener(this);
        View one = view.findViewById(R.id.layout_home_one);
        one.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not bound in bindClickListeners fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.layout_home_three:
                openPage("新人必看 ", "", NewManActivity.class);
                break;
            case R.id.layout_home_two:
                openPage("防止被骗 ", "", RQPJActivity.class);
                break;
            case R.id.layout_home_one:
                openPage("贷款指南 ", "", PlanActivity.class);
                break;
            default:
                break;
        }
    }
}
