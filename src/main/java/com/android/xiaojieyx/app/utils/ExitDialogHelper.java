/*
 * Builds an exit confirmation dialog for an activity: confirming finishes that activity, and
 * cancelling leaves it open.
 */
package com.android.xiaojieyx.app.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.d390015ns.dainisuan.R;

/**
 * 构建退出消息框
 */
public class ExitDialogHelper {

    /**
     * 构建退出
     *
     * @param activity 对话框所在的活动
     * @return 返回对话框
     */
    public static Dialog createExitDialog(final AppCompatActivity activity) {
        // The dialog is only created here, so the caller must call show on the returned Dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //设置图片
        builder.setIcon(R.drawable.ic_exit2);
        //设置标题
        builder.setTitle("弹出对话框");
        //设置内容
        builder.setMessage("确定要退出应用吗！");
        //设置积极点击
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // activity is declared final so that this anonymous listener can capture it.
                activity.finish();
            }
        });
        //设置消极点击
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This listener does no work itself, because AlertDialog dismisses the dialog
                // after any button click.
                return;
            }
        });

        return builder.create();
    }


}
