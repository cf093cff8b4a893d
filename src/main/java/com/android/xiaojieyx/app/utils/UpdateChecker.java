/*
 * Reads a short text file at the given address on a new thread and compares its first line, parsed
 * as a number, with the installed versionCode. The result is posted back to the main looper: a
 * download dialog when the served number is higher, otherwise a toast. Any failure also ends in a
 * toast.
 */
package com.android.xiaojieyx.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * 检查更新：地址的第一行是最新的 versionCode，第二行是下载地址
 */
public class UpdateChecker {

    public static void checkUpdate(final Context context, final String address) {
        // Made on the calling thread but bound to the main looper, so Runnables posted from the
        // worker run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(address).openStream(), "UTF-8"))) {
                    // A missing first line makes trim throw on null, and a non-number throws
                    // NumberFormatException; both go to the catch below.
                    final int newestVersion = Integer.parseInt(reader.readLine().trim());
                    final String downloadUrl = reader.readLine();
                    final int installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only strictly greater counts: a served 2 against an installed 1
                            // shows the dialog, while 1 against 1 shows the up-to-date toast.
                            if (newestVersion > installedVersion) {
                                showUpdateDialog(context, downloadUrl);
                            } else {
                                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Network, parse and package-lookup exceptions all end in the same failure
                    // toast on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private static void showUpdateDialog(final Context context, final String downloadUrl) {
        new AlertDialog.Builder(context)
                .setMessage("发现新版本，是否下载？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download button hands the second-line address to whichever app views
                        // it; cancel only closes the dialog.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
