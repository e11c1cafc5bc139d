/*
 * Stand-in for the Facebook SDK's event logger. Its core is served, but its init contacts
 * Facebook's servers at once, which these machines must not reach, and needs an app id and client
 * token that the project doesn't hold (README: stand-ins).
 */
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    private final Context context;

    private AppEventsLogger(Context context) {
        this.context = context;
    }

    /** A logger bound to the context. */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }
}
