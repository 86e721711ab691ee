package com.google.android.gms.internal.measurement;

import java.io.IOException;

/*
 * Stands in for the measurement library's parse failure: thrown when a message being merged or
 * parsed holds malformed data.
 */
public class zzlk extends IOException {
    public zzlk(String message) {
        super(message);
    }
}
