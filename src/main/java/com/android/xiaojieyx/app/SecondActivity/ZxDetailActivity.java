/*
 * Shows one drawable, chosen by the intent's position extra, in an ImageView that keeps its aspect
 * ratio.
 */
package com.android.xiaojieyx.app.SecondActivity;

import android.os.Bundle;
import android.widget.ImageView;

import com.android.xiaojieyx.BaseActivity;
import com.d390015ns.dainisuan.R;

/**
 * Shows the credit picture at extra "position" full width.
 */
public class ZxDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        // Adds position to zx_0's id, so this relies on the zx drawables having consecutive ids
        // (position 3 gives zx_3); a missing extra means 0.
        imageView.setImageResource(R.drawable.zx_0 + getIntent().getIntExtra("position", 0));
        setContentView(imageView);
    }
}
