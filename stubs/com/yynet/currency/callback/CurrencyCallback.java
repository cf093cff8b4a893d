/*
 * Stand-in for the remote config service's callback (not served on Maven Central).
 */
package com.yynet.currency.callback;

public interface CurrencyCallback {
    void onResult();
}
