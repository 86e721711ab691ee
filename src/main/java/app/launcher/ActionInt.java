package app.launcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the dialogs asking to turn a system setting on (kind 29, dialog_content_enable_setting):
 * the launcher's own icon and name beside a switch that is on, the entry to look for in the
 * system's list.
 */
public final class ActionInt implements Function2 {
    public final int kind;

    public ActionInt(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        View content = (View) view;
        Context context = content.getContext();
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo app = context.getApplicationInfo();
        ((ImageView) content.findViewById(R.id.icon_image_view)).setImageDrawable(app.loadIcon(packageManager));
        ((TextView) content.findViewById(R.id.header_text_view)).setText(app.loadLabel(packageManager));
        CompoundButton toggle = (CompoundButton) content.findViewById(R.id.compound_button);
        toggle.setChecked(true);
        toggle.setClickable(false);
        return Unit.INSTANCE;
    }
}
