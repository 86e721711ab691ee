package app.launcher;

import android.content.Intent;
import android.net.Uri;

/**
 * What an activity returned: its result code and Intent; iconUri is the Intent's data, the
 * picked icon when the request was for one.
 */
public final class ResultData {
    public final Intent data;
    public final int resultCode;
    public final Uri iconUri;

    public ResultData(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
        this.iconUri = data != null ? data.getData() : null;
    }
}
