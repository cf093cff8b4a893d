/*
 * Returns true when CurrencyManager yields the string YES for the key isInAudit.
 */
package com.android.xiaojieyx.app.utils;

import com.yynet.currency.CurrencyManager;

/**
 * 审核状态检测
 */
public class AuditChecker {

    public static boolean isInAudit() {
        return CurrencyManager.getValue("isInAudit", "YES").equals("YES");
    }


}
