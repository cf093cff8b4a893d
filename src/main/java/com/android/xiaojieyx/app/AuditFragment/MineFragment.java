/*
 * Handles the "mine" screen: five rows, all dispatched through onClick by view id. Two rows show a
 * toast or start an update check, and two rows open the feedback and about activities. The clear
 * row measures the cache directory, deletes its contents through FileUtils, and reports the freed
 * size. getCacheDirectory chooses between the external and the internal cache directory.
 */
package com.android.xiaojieyx.app.AuditFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.xiaojieyx.app.SecondActivity.AboutActivity;
import com.android.xiaojieyx.app.SecondActivity.FankuiActivity;
import com.android.xiaojieyx.app.utils.FileUtils;
import com.android.xiaojieyx.app.utils.UpdateChecker;
import com.d390015ns.dainisuan.R;

import java.io.File;

public class MineFragment extends Fragment implements View.OnClickListener {
    View rootView;
    private final int loginOption = 1, noneOption = 0;
    private final int enabledOption = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Listeners are attached only on the first inflation; later calls return the cached view,
        // which still has them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, null);
            rootView.findViewById(R.id.layout_fragment_user).setOnClickListener(this);
            rootView.findViewById(R.id.fragment_mine_layout_about).setOnClickListener(this);
            rootView.findViewById(R.id.fragment_mine_layout_clear).setOnClickListener(this);
            rootView.findViewById(R.id.fragment_mine_layout_version).setOnClickListener(this);
            rootView.findViewById(R.id.layout_fragment_fankui).setOnClickListener(this);
        }
        return rootView;
    }

    /**
     * 获取缓存路径
     */
    public String getCacheDirectory(Context context) {
        // External cache is chosen when storage is mounted or is built-in (not removable).
        // Example: unmounted but non-removable storage still picks the external cache; only
        // removable and unmounted storage falls back to internal.
        return (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) ? context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_fragment_user:
                Toast.makeText(getContext(), "新功能赶制中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.fragment_mine_layout_version:
                UpdateChecker.checkUpdate(getContext(), "更新地址");
                break;
            case R.id.fragment_mine_layout_clear:
                String cacheDirectory = getCacheDirectory(getContext());
                // The size is measured before the deletion so that the toast reports how much was
                // removed, not what remains.
                String formattedSize = FileUtils.getFormattedSize(new File(cacheDirectory));
                FileUtils.deleteRecursively(new File(cacheDirectory));
                Toast.makeText(getContext(), "清除" + formattedSize, Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_fragment_fankui:
                Intent intent = new Intent(getContext(), FankuiActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_mine_layout_about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
        }
    }
}
