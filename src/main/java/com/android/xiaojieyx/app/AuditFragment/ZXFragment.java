/*
 * Shows a list of eleven image-only rows and a submit button. A row click opens ZxDetailActivity
 * with the row position. The button opens an action sheet whose two choices open the credit login
 * page or the registration page in WebActivity, through startWebActivity. onCreateView builds the
 * view and fills the list once, then caches rootView.
 */
package com.android.xiaojieyx.app.AuditFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.xiaojieyx.app.SecondActivity.WebActivity;
import com.android.xiaojieyx.app.SecondActivity.ZxDetailActivity;
import com.android.xiaojieyx.model.NewsItem;
import com.bumptech.glide.Glide;
import com.d390015ns.dainisuan.R;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * onClick is attached only to the submit button, so it opens the dialog without checking which
 * view was clicked.
 */
public class ZXFragment extends Fragment implements View.OnClickListener {
    View rootView;

    /**
     * Appended to only in initListView, which runs once per cached view, so rows are not
     * duplicated.
     */
    private List<NewsItem> newsItems=new ArrayList<>();

    private void showLoginDialog() {
        // Position 0 is the login choice and position 1 the registration choice, matching the
        // switch cases below.
        final String[] loginItems = {"已有账号，马上登录","首次注册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getContext(), loginItems, null);
        dialog.isTitleShow(false).itemTextSize(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The sheet is dismissed before the activity starts, so it is not left
                        // open behind it.
                        dialog.dismiss();
                        startWebActivity("信用查询", "http://www.kuaicha.info/mobile/credit/creditLogin.html",WebActivity.class);
                        break;
                    case 1:
                        dialog.dismiss();
                        startWebActivity("信用查询", "http://www.kuaicha.info/mobile/credit/creditRegister.html",WebActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zx, null);
            rootView.findViewById(R.id.btn_credit_submit).setOnClickListener(this);
            initListView(rootView);
        }
        return rootView;
    }

    /**
     * Uses the same "webUrl" and "title" extras as the home screen, so WebActivity reads both
     * callers in the same way.
     */
    public void startWebActivity(String title, String url,Class activityClass){
        Intent intent = new Intent(getContext(), activityClass);
        intent.putExtra("webUrl",url);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    public void initListView(View v) {
        ListView listView = (ListView) v.findViewById(R.id.lv_fragment);

        // 11 张连续编号的图片资源
        for (int i = 0; i < 11; i++) {
            // These items carry only an image id; title and summary stay null, and convert binds
            // only the image. Example: i = 4 gives zx_0 + 4.
            newsItems.add(new NewsItem(R.drawable.zx_0+i));
        }
        CommonAdapter<NewsItem> newsItemAdapter = new CommonAdapter<NewsItem>(getContext(),R.layout.item_zx,newsItems){
            @Override
            protected void convert(ViewHolder viewHolder, NewsItem item, int position){
                ImageView iv = viewHolder.getView(R.id.iv_item_zx);
                // Boxed to Integer so Glide treats the value as a resource id.
                Glide.with(ZXFragment.this.getContext()).load(Integer.valueOf(item.getImageRes())).into(iv);
            }
        };
        listView.setAdapter(newsItemAdapter);
        newsItemAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(getContext(),ZxDetailActivity.class);
                // The position, 0 to 10, matches the order of the images, which is how the detail
                // screen can tell which row was tapped.
                intent.putExtra("position",position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        showLoginDialog();
    }
}
