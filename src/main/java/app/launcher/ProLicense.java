package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Base of the purchase screen's sheets: inflates the sheet's layout over the activity's content and
 * fills it in bindContent.
 */
public abstract class ProLicense {
    public final BaseActivity activity;
    public final PaywallManager paywallManager;
    public final Context context;
    public final Resources resources;
    public final View contentView;
    /** The purchase colours when the remote flag asks for them; null keeps the layout's own look. */
    public final ButtonStyle buttonStyle;

    public ProLicense(BaseActivity activity, PaywallManager paywallManager, int layoutRes) {
        this.activity = activity;
        this.paywallManager = paywallManager;
        this.context = activity;
        this.resources = activity.getResources();
        this.contentView = LayoutInflater.from(activity).inflate(layoutRes, activity.getRootView(), false);
        this.buttonStyle = Boolean.TRUE.equals(paywallManager.configStore.getBoolean("purchase_screen_use_new_purchase_button_style"))
                ? new ButtonStyle(ColorResolver.resolveColor(activity, R.color.purchase_pro_button_background),
                        ColorResolver.resolveColor(activity, R.color.purchase_pro_button_text))
                : null;
    }

    /** Fills the sheet's views; a plan sheet's content is its footer of links and buttons. */
    public void bindContent() {
        bindFooter();
    }

    /** Fills the links and buttons under the sheet's content; the plan sheets say what goes there. */
    public void bindFooter() {
    }

    /** The sheet's second button. */
    public TextView getSecondaryButton() {
        return (TextView) contentView.findViewById(R.id.button_secondary);
    }
}
