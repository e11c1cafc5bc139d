package com.prisavan.sdk;

/**
 * Init callback.
 */
public interface InitCallback {
    /**
     * On Start
     */
    public void onStart();

    /**
     * On End
     */
    public void onEnd();
}
