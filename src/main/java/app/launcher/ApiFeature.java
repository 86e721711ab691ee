package app.launcher;

import com.google.android.gms.common.Feature;

/** A Play services API feature a client requires: its name and lowest version. */
public class ApiFeature extends Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
