package com.android.xiaojieyx;

import com.d390015ns.dainisuan.R;

/**
 * Styleable attribute arrays that custom views read from their XML.
 */
public final class StyleAttrs {
    public static final class Styleable {
        public static final int[] CustomIndicator = R.styleable.CustomIndicator;
    }
}
