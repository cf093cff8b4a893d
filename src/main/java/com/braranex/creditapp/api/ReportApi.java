/*
 * Wraps one blocking HTTP request in an RxJava Observable. The request runs on the io scheduler,
 * and results and errors are delivered through an Executor that posts to the main looper.
 */
package com.braranex.creditapp.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.d390015ns.dainisuan.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Asks the report server to update a report; its reply, a status number, is broadcast as
 * ACTION_STATUS with EXTRA_TYPE and emitted on the UI thread.
 */
public class ReportApi {
    /**
     * Adapts a main-looper Handler to Executor so that Schedulers.from can deliver onNext and
     * onError on the UI thread.
     */
    private static final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static Observable<String> requestReportUpdate(final String account, final String password, final Context context) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String status;
                String address = context.getString(R.string.report_server) + "update?account=" + Uri.encode(account)
                        + "&password=" + Uri.encode(password);
                try (InputStream in = new URL(address).openStream()) {
                    // Scanner.next takes the first whitespace-separated token, so a reply of 3 and
                    // a newline yields 3. An empty reply throws NoSuchElementException, not
                    // IOException.
                    status = new Scanner(in, "UTF-8").next();
                } catch (IOException e) {
                    // Rewraps network failures with a readable prefix and keeps the cause; the
                    // subscriber receives it through onError.
                    throw new IOException("网络连接失败：" + e.getMessage(), e);
                }
                // A non-numeric token throws here, before any broadcast, and the error reaches
                // onError.
                context.sendBroadcast(new Intent("ACTION_STATUS").putExtra("EXTRA_TYPE", Integer.parseInt(status)));
                return status;
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(mainThread));
    }
}
