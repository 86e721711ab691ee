package app.launcher;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/**
 * The menu inflater of an action mode: appcompat's SupportMenuInflater, which reads the support
 * menu attributes (showAsAction, action views and providers, tints) into the mode's menu.
 */
public class MenuInflater2 extends SupportMenuInflater {
    public MenuInflater2(Context context) {
        super(context);
    }
}
