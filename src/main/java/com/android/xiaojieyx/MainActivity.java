package com.android.xiaojieyx;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.xiaojieyx.app.AuditFragment.HomeFragment;
import com.android.xiaojieyx.app.AuditFragment.MineFragment;
import com.android.xiaojieyx.app.AuditFragment.ZXFragment;
import com.android.xiaojieyx.app.PassFragment.CardFragment;
import com.android.xiaojieyx.app.PassFragment.HotWealFragment;
import com.android.xiaojieyx.app.PassFragment.LoanAllFragment;
import com.android.xiaojieyx.app.PassFragment.RecommendFragment;
import com.android.xiaojieyx.app.SecondActivity.WebActivity;
import com.android.xiaojieyx.app.utils.AuditChecker;
import com.android.xiaojieyx.app.utils.DeviceUtils;
import com.android.xiaojieyx.app.utils.ExitDialogHelper;
import com.d390015ns.dainisuan.R;
import com.yynet.currency.CurrencyManager;
import com.yynet.currency.callback.CurrencyCallback;

/**
 * Main screen whose tab set depends on audit mode; it rebuilds itself when that mode changes after
 * a config refresh.
 */
public class MainActivity extends BaseActivity {

    /*导航标签*/
    FragmentTabHost tabHost;
    /**
     * Static, so it survives the activity being recreated.
     */
    public static int selectedTabIndex = 0;
    private TabWidget tabWidget;
    /*fragment的标题栏*/
    private RelativeLayout titleLayout;
    TextView titleText;
    private ImageView serviceButton;
    boolean isReviewMode;
    private Handler handler = new Handler();

    public boolean isFirstResume = true;


    /**
     * Positional placeholders 1 to 5 are filled by buildUserInfo in the order device id, model,
     * Android version, package name, app name.
     */
    private String userInfoTemplate = "用户：{%1$s}&postscript=设备型号：{%2$s}，系统版本号：{%3$s}，包名：{%4$s}，应用名：{%5$s}";

    private void addTab(String text, int iconId, Class<?> clazz){
        addTab(text,iconId,clazz,null);
    }
    /**
     *@description 为导航栏添加一项内容
     * @param text 导航项的文本
     * @param iconId 导航项的图片资源id
     * @param clazz 导航项对应的fragment
     * @param extras 传给fragment的参数
     */
    private void addTab(String text, int iconId, Class<?> clazz, Bundle extras){
        //引入自定义的导航标签样式
        View tabView = getLayoutInflater().inflate(R.layout.tab,null);
        ImageView icon = (ImageView) tabView.findViewById(R.id.iv_tab_logo);
        icon.setImageResource(iconId);

        // The tab text doubles as the tab tag, which the change listener shows as the title, so
        // tab texts must be unique.
        tabHost.addTab(tabHost.newTabSpec(text).setIndicator(tabView),clazz,extras);
    }

    public void initViews(){
        titleLayout = (RelativeLayout) findViewById(R.id.layout_activity_title);
        titleText = (TextView) findViewById(R.id.tv_activity_fragment_titile);
        serviceButton = (ImageView) findViewById(R.id.iv_fragment_kefu);

        tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        // Must run before any addTab call; FragmentTabHost cannot add tabs until setup has been
        // given the fragment manager.
        tabHost.setup(this,getSupportFragmentManager(),R.id.realtabcontent);

        //为tabHost绑定标签切换事件监听器
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabString) {
                titleText.setText(tabString);
            }
        });
        //客服按钮跳转到webView
        serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebActivity.class);
                intent.putExtra("webUrl","http://admin.weikefu.net/AppKeFu/float/wap/chat.php?wg=YOUR_WORKGROUP_ID&robot=false&history=true&nickname="+
                buildUserInfo());
                intent.putExtra("title","客服");
                startActivity(intent);
            }
        });

        setupTabsByMode();

    }

    public String buildUserInfo(){
        String uuid = DeviceUtils.getDeviceId();
        String deviceModel = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        String packageName = getPackageName();
        String appName = DeviceUtils.getAppName(this);
        return String.format(userInfoTemplate,uuid,deviceModel,androidVersion,packageName,appName);
    }

    public void setupTabsByMode(){
        // Stored so onResume can tell whether the mode changed later.
        isReviewMode = AuditChecker.isInAudit();
        if(isReviewMode){
            addHomeTabs();
            serviceButton.setVisibility(View.GONE);
        }else{
            addLoanTabs();
            tabWidget.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    public void addHomeTabs(){
        addTab("首页", R.drawable.selector_home, HomeFragment.class);
        addTab("服务", R.drawable.selector_service, ZXFragment.class);
        addTab("我的", R.drawable.selector_mine, MineFragment.class);
    }

    public void addLoanTabs(){
        addTab("贷款推荐", R.drawable.selector_recommend, RecommendFragment.class);
        addTab("贷款大全", R.drawable.selector_loanall, LoanAllFragment.class);
        addTab("热门福利", R.drawable.selector_hotweal, HotWealFragment.class);
        addTab("办信用卡",  R.drawable.selector_card, CardFragment.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initViews();
    }

    /**
     * Static flag shared by every instance: a second Back within 2 seconds exits the process.
     */
    private static boolean exitPending = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (!exitPending) {
                exitPending = true;
                ExitDialogHelper.createExitDialog(this).show();
                // Clears exitPending after 2000 ms, closing the window for the confirming second
                // press.
                exitHandler.sendEmptyMessageDelayed(0, 2000L);
                // Returning false here lets the first Back press fall through to the default
                // handling.
                return false;
            } else {
                this.finish();
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which has just read the mode, so the refresh is
        // skipped then.
        if(isFirstResume){
            isFirstResume = false;
        }else{
            CurrencyManager.refreshConfig(this, "APPTYPE_LOAN", new CurrencyCallback() {
                @Override
                public void onResult() {
                    boolean myIsReviewMode = AuditChecker.isInAudit();
                    // Only a changed mode restarts the activity, so the tab set is built again
                    // from the new mode.
                    if(isReviewMode != myIsReviewMode){
                        isReviewMode = myIsReviewMode;
                        // The callback thread is not assumed to be the UI thread, so finishing and
                        // restarting are posted to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                startActivity(new Intent(MainActivity.this,MainActivity.class));
                            }
                        });
                    }
                }
            });
        }
    }
}
