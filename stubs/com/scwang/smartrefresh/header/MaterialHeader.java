/*
 * Stand-in for SmartRefreshLayout's material header (not served on Maven Central): a spinner,
 * on a tinted band when setShowBezierWave(true) asks for the wave.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {
    public MaterialHeader(Context context) {
        super(context);
    }

    /**
     * Tints the background instead of drawing the library's wave.
     */
    public MaterialHeader setShowBezierWave(boolean showWave) {
        setBackgroundColor(showWave ? Color.parseColor("#BBDEFB") : Color.TRANSPARENT);
        return this;
    }
}
