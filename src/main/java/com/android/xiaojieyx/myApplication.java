package com.android.xiaojieyx;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.braranex.creditapp.application.CreditApplication;
import com.yynet.currency.CurrencyManager;

/**
 * Application entry that sets up the currency config and push service after the parent setup.
 */
public class myApplication  extends CreditApplication{

    private static myApplication instance = null;
    //设置当前Activity
    public static void setCurrentActivity(Activity currentActivity) {
        CreditApplication.currentActivity = currentActivity;
    }
    public static myApplication getInstance() {
        if(instance == null){
            instance = new myApplication();
        }
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CurrencyManager.init(this);
        // Set right after init so later CurrencyManager calls see the loan app type.
        CurrencyManager.setAppType(this, "loan");
        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }
}
