/*
 * Stand-in for Google's User Messaging Platform (consent), part of its ad services, which no
 * registry serves (README: stand-ins).
 */
package com.google.android.ump;

public final class FormError {
    private final String message;

    FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
