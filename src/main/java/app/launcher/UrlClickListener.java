/*
 * Sends the stored link to whichever app handles a VIEW intent for it, started from the sheet's
 * context. If no app can handle it, the learnMore callback, when present, gets the sheet and the
 * stored view. All fields are set at construction, so every click repeats the same attempt.
 */
package app.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * A click on a sheet's video (kind 2): opens the video's link; where no app opens it, runs the
 * sheet's learn-more binder (sheet, view) instead.
 */
public final class UrlClickListener implements View.OnClickListener {
    public final DialogBuilder sheet;
    public final String url;
    public final Function2 learnMore;
    public final View view;
    public final int kind;

    public UrlClickListener(DialogBuilder sheet, String url, Function2 learnMore, View view, int kind) {
        this.sheet = sheet;
        this.url = url;
        this.learnMore = learnMore;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clicked) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
            if (!(this.sheet.context instanceof Activity)) {
                // A context that is not an Activity has no task to start into, so Android needs
                // NEW_TASK here; without it startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            this.sheet.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (this.learnMore != null) {
                this.learnMore.invoke(this.sheet, this.view);
            }
        }
    }
}
