/*
 * Working replacement for the analytics client com.fineboost.sdk.dataacqu, which no registry
 * serves and whose server can't be had (README: stand-ins).
 */
package com.fineboost.sdk.dataacqu.listener;

public interface AcquInitCallBack {
    void onInitSuccess();

    void onInitFailed(String message);
}
