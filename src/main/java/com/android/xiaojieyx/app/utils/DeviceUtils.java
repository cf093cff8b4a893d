/*
 * Supplies a device identifier string and the app's label. getDeviceId prefers the Wi-Fi MAC
 * address, with colons turned into hyphens. When no address is returned, or the lookup throws, it
 * returns id followed by a random UUID, which differs on each call.
 */
package com.android.xiaojieyx.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.android.xiaojieyx.myApplication;

import java.util.UUID;

public class DeviceUtils {
    /**
     * 获取设备唯一标识
     *
     * @return 返回设备唯一号码
     */
    public static String getDeviceId() {
        Context context = myApplication.getInstance();
        StringBuilder deviceId = new StringBuilder();

        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // For example, aa:bb:cc:dd:ee:ff becomes aa-bb-cc-dd-ee-ff.
            String mac = wifi.getConnectionInfo().getMacAddress();
            if (!TextUtils.isEmpty(mac)) {
                deviceId.append(mac);
                mac = deviceId.toString();
                mac = mac.replace(':', '-');
                return mac;
            }

            // UUID.toString is never empty, so this branch always returns, and the final return is
            // reached only after the catch.
            String androidId = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(androidId)) {
                deviceId.append("id").append(androidId);
                String serial = deviceId.toString();
                return serial;
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceId.append("id").append(UUID.randomUUID().toString());
        }
        String uuid = deviceId.toString();

        return uuid;
    }

    /**
     * 获取应用名称
     *
     * @param context 上下文
     * @return 返回应用名称
     */
    public static String getAppName(Context context) {
        String appName = null;
        try {
            // The label is read as a resource id and then resolved to a string. If the package
            // lookup fails, null is returned.
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appName;
    }

}
