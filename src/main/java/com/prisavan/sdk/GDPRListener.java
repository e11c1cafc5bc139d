/*
 * Consent callback adding agree and disagree on top of the plugin listener.
 */
package com.prisavan.sdk;

public interface GDPRListener extends com.prisavan.sdk.plugin.GDPRListener {
    public void agree();

    public void disagree();
}
