package com.android.xiaojieyx;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.d390015ns.dainisuan.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * 闪屏停留1秒后跳转
     * @param context Sp保存校验是否第一次使用时候需要用到的上下文
     * @param cls1 当第一次使用时候闪屏后跳转到的界面
     * @param cls2 当非第一次使用时候闪屏后跳转到的界面
     */
    public void launchNext(final Context context, final Class<?> cls1, final Class<?> cls2){
        /*Sp保存校验是否第一次使用*/
        final SharedPreferences sp = getSharedPreferences("appName", Context.MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install counts as first use.
        final boolean isFirst = sp.getBoolean("isFirst", true);

        /*handler 闪屏1秒后跳转到指定页面*/
        Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            public void run() {
                Intent intent = new Intent();
                if (isFirst) {
                    intent.setClass(context, cls1);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isFirst", false);
                    // Written synchronously before leaving, so the flag is stored when the next
                    // screen starts.
                    editor.commit();
                } else {
                    intent.setClass(context, cls2);
                }
                startActivity(intent);
                // Finishing the splash keeps it out of the back stack.
                finish();
            }

        }, 1000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        launchNext(this,GuideActivity.class,MainActivity.class);
    }
}
