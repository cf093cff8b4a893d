/*
 * Builds the home screen: a grid of eight function tiles, a list of six news rows, two shortcut
 * panels, and a refresh layout. Both init methods fill the item lists from string and drawable
 * resources. Click handlers use the clicked position as an index into the parallel URL arrays, so
 * the order of the items must match the order of the URLs. Each click goes through
 * startWebActivity, which puts the title and URL into an Intent for the target activity.
 * onCreateView does all of this once and caches rootView, because the init methods append to the
 * lists.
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
import android.widget.Toast;

import com.android.xiaojieyx.app.SecondActivity.NewManActivity;
import com.android.xiaojieyx.app.SecondActivity.PlanActivity;
import com.android.xiaojieyx.app.SecondActivity.RQPJActivity;
import com.android.xiaojieyx.app.SecondActivity.WebActivity;
import com.android.xiaojieyx.app.utils.GridView4ScrollView;
import com.android.xiaojieyx.app.utils.ListView4ScrollView;
import com.android.xiaojieyx.model.FunctionItem;
import com.android.xiaojieyx.model.NewsItem;
import com.android.xiaojieyx.myApplication;
import com.bumptech.glide.Glide;
import com.d390015ns.dainisuan.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * Serves as the click listener for the two shortcut layouts registered in initClickListeners.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Filled by initFunctionData with eight entries. Positions 0 to 5 pair with functionUrls, and
     * positions 6 and 7 are handled separately in the grid listener.
     */
    ArrayList<FunctionItem> functionItems = new ArrayList<>();
    /**
     * Indexed by grid position 0 to 5, so entry n must belong to the nth function tile.
     */
    String[] functionUrls = new String[]{"http://zt.house365.com/project/nj/2016/04/27/xjsq/index.html"
            ,"https://www.che300.com/21escgz"
            ,"http://m.pingan.com/chaoshi/tool/daikuan.shtml"
            ,"http://203.0.113.10/calculator/tpl/calculator.htm"
            ,"http://203.0.113.20/cpfcalc/maifang/gongjijinjisuanqi_files.html"
            ,"http://m.365hr.com/Page/SocialSecurityParity?td_channelid=wechat"};
    /**
     * Six entries whose positions index newsUrls on click.
     */
    ArrayList<NewsItem> newsItems = new ArrayList<>();
    /**
     * Read directly with the clicked list position, so it must have at least as many entries as
     * newsItems, which has six.
     */
    String[] newsUrls = new String[]{"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97976.html"
            ,"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97975.html"
            ,"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97975.html"
            ,"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97967.html"
            ,"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97966.html"
            ,"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97966.html"};

    /**
     * Each row takes a title string, a drawable id and a summary string. The order of the adds
     * decides which newsUrls entry a row opens.
     */
    public void initNewsData(){
        newsItems.add(new NewsItem(getResources().getString(R.string.item_title7),
                R.drawable.item_14,getResources().getString(R.string.item_small7)));
        newsItems.add(new NewsItem(getResources().getString(R.string.item_title8),
                R.drawable.item_1,getResources().getString(R.string.item_small8)));
        newsItems.add(new NewsItem(getResources().getString(R.string.item_title9),
                R.drawable.item_7,getResources().getString(R.string.item_small9)));
        newsItems.add(new NewsItem(getResources().getString(R.string.item_title10),
                R.drawable.item_13,getResources().getString(R.string.item_small10)));
        newsItems.add(new NewsItem(getResources().getString(R.string.item_title11),
                R.drawable.item_8,getResources().getString(R.string.item_small11)));
        newsItems.add(new NewsItem(getResources().getString(R.string.item_title12),
                R.drawable.item_6,getResources().getString(R.string.item_small12)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guards the append-only init calls; without it, a second view creation would add the grid
        // and news items again and duplicate them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
            initFunctionGrid(rootView);
            initNewsList(rootView);
            initClickListeners(rootView);
            initRefreshLayout(rootView);
            // Runs only on the first inflation, so later view creations do not register the
            // activity again.
            myApplication.setCurrentActivity(getActivity());
        }
        return rootView;
    }

    /**
     * Eight tiles, but only six URLs; the last two tiles rely on the special cases in the grid
     * click listener.
     */
    public void initFunctionData(){
        functionItems.add(new FunctionItem(getResources().getString(R.string.function_title1),R.drawable.icon_fangdai));
        functionItems.add(new FunctionItem(getResources().getString(R.string.function_title2),R.drawable.icon_chedai));
        functionItems.add(new FunctionItem(getResources().getString(R.string.function_title3),R.drawable.icon_lixi));
        functionItems.add(new FunctionItem(getResources().getString(R.string.function_title4),R.drawable.icon_zonghe));
        functionItems.add(new FunctionItem(getResources().getString(R.string.function_title5),R.drawable.icon_gongjijin));
        functionItems.add(new FunctionItem(getResources().getString(R.string.function_title6),R.drawable.icon_shebao));
        functionItems.add(new FunctionItem(getResources().getString(R.string.function_title7),R.drawable.icon_xingyong));
        functionItems.add(new FunctionItem(getResources().getString(R.string.function_title8),R.drawable.icon_more));
    }
    /**
     * Both extras go under the keys "webUrl" and "title", which the target activity receives in
     * its Intent.
     */
    public void startWebActivity(String title,String url,Class activityClass){
        Intent intent = new Intent(getContext(), activityClass);
        intent.putExtra("webUrl",url);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    public void initFunctionGrid(View v){
        initFunctionData();
        GridView4ScrollView functionGridView = (GridView4ScrollView)v.findViewById(R.id.gv_fragment_item);
        CommonAdapter<FunctionItem> galleryItemAdapter = new CommonAdapter<FunctionItem>(getContext(),R.layout.item_gv_home,functionItems){
            @Override
            protected void convert(ViewHolder viewHolder, FunctionItem item, int position){
                viewHolder.setImageResource(R.id.gv_item_gv,item.getIconRes());
                viewHolder.setText(R.id.tv_item_gv,item.getTitle());
            }
        };
        functionGridView.setAdapter(galleryItemAdapter);
        galleryItemAdapter.notifyDataSetChanged();
        functionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 3 uses the title of functionItems.get(3) and the URL
                // functionUrls[3] and opens WebActivity; position 6 opens PlanActivity with a
                // fixed title and URL; position 7 only shows a toast.
                if(position<=5) {
                    startWebActivity(functionItems.get(position).getTitle(),functionUrls[position],WebActivity.class);
                }else if(position==6){
                    startWebActivity("信用解析","http://203.0.113.10/calculator/tpl/calculator.htm",PlanActivity.class);
                }else {
                    Toast.makeText(getContext(),"敬请期待新功能",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void initNewsList(View v){
        initNewsData();
        //加载新闻列表
        ListView4ScrollView newsListView = (ListView4ScrollView)v.findViewById(R.id.lv_fragment_news);
        CommonAdapter<NewsItem> newsItemAdapter = new CommonAdapter<NewsItem>(getContext(),R.layout.item_lv_function,newsItems){
            @Override
            protected void convert(ViewHolder viewHolder, NewsItem item, int position){
                viewHolder.setText(R.id.tv_item_function,item.getTitle());
                viewHolder.setText(R.id.tv_item_small,item.getSummary());
                ImageView iv = viewHolder.getView(R.id.iv_item_function);
                // The resource id is boxed to Integer so Glide loads it as a drawable resource
                // rather than treating the number as a path string.
                Glide.with(HomeFragment.this.getContext()).load(Integer.valueOf(item.getImageRes())).into(iv);
            }
        };
        newsListView.setAdapter(newsItemAdapter);
        newsItemAdapter.notifyDataSetChanged();
        newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every news row opens WebActivity with the same fixed title; only the URL varies,
                // by position.
                startWebActivity("资讯详情",newsUrls[position],WebActivity.class);
            }
        });
    }



    public void initRefreshLayout(View v){
        final RefreshLayout refreshLayout = (RefreshLayout) v.findViewById(R.id.fragment_home_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Nothing is reloaded; the refresh animation simply finishes after a 2000 ms
                // delay.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Same as refresh: load-more fetches nothing and only ends its animation after
                // 2000 ms.
                refreshLayout.finishLoadmore(2000);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
    }

    public void initClickListeners(View v){

        // Both panels route to onClick, which tells them apart by view id.
        v.findViewById(R.id.layout_home_two).setOnClickListener(this);
        v.findViewById(R.id.layout_home_three).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_home_two:
                startWebActivity("防止被骗","http://203.0.113.10/calculator/tpl/calculator.htm",RQPJActivity.class);
                break;
            case R.id.layout_home_three:
                // Passes an empty URL, so NewManActivity receives only the title.
                startWebActivity("新人必看","",NewManActivity.class);
                break;
            default:
                break;

        }
    }
}
