/*
 * Stand-in for Google Mobile Ads, an ad service that no registry serves (README: stand-ins).
 */
package com.google.android.gms.ads.preload;

public final class PreloadConfiguration {
    private final int bufferSize;

    private PreloadConfiguration(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    /** Read by the stand-in's preloader. */
    public int getBufferSize() {
        return bufferSize;
    }

    public static final class Builder {
        private int bufferSize = 1;

        /** The stand-in serves every ad unit alike. */
        public Builder(String adUnitId) {
        }

        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public PreloadConfiguration build() {
            return new PreloadConfiguration(bufferSize);
        }
    }
}
