/*
 * Stand-in for Google Mobile Ads, an ad service that no registry serves (README: stand-ins).
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        super(code, message);
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }
}
