package com.android.xiaojieyx.app.PassFragment;

import com.android.xiaojieyx.app.AuditFragment.FunctionFragment;

/**
 * 办信用卡：the credit page of FunctionFragment.
 */
public class CardFragment extends FunctionFragment {
}
