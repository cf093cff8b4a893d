package com.braranex.creditapp;

import com.d390015ns.dainisuan.R;

/**
 * The app's resources under the names that the credit report part uses.
 */
public final class AppResources {
    public static final class layout {
        public static final int fragment_check = R.layout.fragment_check;
    }

    public static final class style {
        public static final int CustomDialog = R.style.CustomDialog;
    }

    public static final class id {
        public static final int iv_back = R.id.iv_back;
        public static final int tv_credit_login_next = R.id.tv_credit_login_next;
        public static final int tv_updatedata = R.id.tv_updatedata;
        public static final int tv_update = R.id.tv_update;
        public static final int tv_updatehint = R.id.tv_updatehint;
    }
}
