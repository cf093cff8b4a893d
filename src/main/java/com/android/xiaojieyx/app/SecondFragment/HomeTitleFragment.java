/*
 * Shows a list of six news items and opens the matching web page when one is tapped. On the first
 * view creation, initView fills items from string and drawable resources, binds them to a
 * ListView4ScrollView through a CommonAdapter, and sets a click listener. Each row's position
 * indexes the parallel urls array, so items and urls must stay in the same order and length. The
 * inflated view is cached in rootView, which keeps initItems from running twice.
 */
package com.android.xiaojieyx.app.SecondFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.xiaojieyx.app.SecondActivity.WebActivity;
import com.android.xiaojieyx.app.utils.ListView4ScrollView;
import com.android.xiaojieyx.model.NewsItem;
import com.bumptech.glide.Glide;
import com.d390015ns.dainisuan.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class HomeTitleFragment extends Fragment {
    View rootView;
    /**
     * Filled only by initItems, and rows appear in insertion order; urls follows the same order.
     */
    ArrayList<NewsItem> items = new ArrayList<>();
    /**
     * Entry i is the page opened for row i. Tapping a row whose index has no entry here throws
     * ArrayIndexOutOfBoundsException.
     */
    String[] urls = new String[]{
            "http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97976.html",
            "http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97975.html",
            "http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97975.html",
            "http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97967.html",
            "http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97966.html",
            "http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97966.html"

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without this guard, a second onCreateView would call initItems again and append six
        // duplicate rows.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_title, null);
            initView(rootView);
        }
        return rootView;
    }

    public void initItems() {

        // getResources needs the fragment to be attached, which holds here because initView runs
        // from onCreateView.
        items.add(new NewsItem(getResources().getString(R.string.item_title7), R.drawable.item_3, getResources().getString(R.string.item_small7)));
        items.add(new NewsItem(getResources().getString(R.string.item_title8), R.drawable.item_11, getResources().getString(R.string.item_small8)));
        items.add(new NewsItem(getResources().getString(R.string.item_title9), R.drawable.item_7, getResources().getString(R.string.item_small9)));
        items.add(new NewsItem(getResources().getString(R.string.item_title10), R.drawable.item_17, getResources().getString(R.string.item_small10)));
        items.add(new NewsItem(getResources().getString(R.string.item_title11), R.drawable.item_15, getResources().getString(R.string.item_small11)));
        items.add(new NewsItem(getResources().getString(R.string.item_title12), R.drawable.item_5, getResources().getString(R.string.item_small12)));

    }

    /**
     * Uses the same extras as the other home pages: webUrl carries the address and title carries
     * the heading.
     */
    public void openPage(String title, String url, Class c) {
        Intent intent = new Intent(getContext(), c);
        intent.putExtra("webUrl", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public void initView(View rootView) {
        initItems();
        ListView4ScrollView listView4ScrollView = (ListView4ScrollView) rootView.findViewById(R.id.lv_fragment_news);
        // convert binds one row: title, summary, then the image loaded by resource id through Glide.
        CommonAdapter<NewsItem> adapter = new CommonAdapter<NewsItem>(getContext(), R.layout.item_lv_function, items) {
            @Override
            protected void convert(ViewHolder viewHolder, NewsItem item, int pos) {
                viewHolder.setText(R.id.tv_item_function, item.getTitle());
                viewHolder.setText(R.id.tv_item_small, item.getSummary());
                ImageView imageView = viewHolder.getView(R.id.iv_item_function);
                // The drawable id is boxed to Integer so that Glide loads it as an Android
                // resource id.
                Glide.with(HomeTitleFragment.this.getContext())
                        .load(Integer.valueOf(item.getImageRes()))
                        .into(imageView);
            }
        };
        listView4ScrollView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listView4ScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is the row index, so with six items and six urls, tapping row 2 opens
                // urls[2].
                openPage("资讯详情", urls[position], WebActivity.class);
            }
        });
    }
}
