package app.launcher;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/**
 * A titled list a presenter (its screen entry) shows as a dialog in a screen: the title and the
 * list in a window placed by the given gravity. Shown, it runs onShow; dismissed (or finished
 * with its screen), it runs onDismiss, which finishes the entry. A day change (perform, as
 * DialogListener) runs onShow again.
 */
public abstract class DialogBase extends ActionOwner {
    public final CoroutineImpl presenter;
    public final CharSequence headerTitle;
    public final RecyclerView recyclerView;
    public final Dialog dialog;

    public DialogBase(CoroutineScope2 screen, CoroutineImpl presenter, ApiClient2 api, int titleRes, int gravity) {
        super(screen, presenter, api);
        this.presenter = presenter;
        this.headerTitle = this.context.getText(titleRes);
        this.recyclerView = new RecyclerView(this.context);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        LinearLayout content = new LinearLayout(this.context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this.context);
        title.setText(this.headerTitle);
        title.setTextAppearance(R.style.TextAppearance_AppCompat_Title);
        int padding = this.context.getResources().getDimensionPixelSize(R.dimen.abc_dialog_padding_material);
        title.setPadding(padding, padding, padding, padding / 2);
        content.addView(title);
        content.addView(this.recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.dialog = new Dialog(this.context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(content);
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        this.dialog.setOnShowListener(d -> onShow());
        this.dialog.setOnDismissListener(d -> onDismiss());
    }

    /** Opens the dialog. */
    public final void show() {
        this.dialog.show();
    }

    /** Run when the dialog is shown, and again on each day change. */
    public abstract void onShow();

    /** Run when the dialog is gone; the entry is finished. */
    public void onDismiss() {
        finish();
    }

    /** The day changed: what the dialog shows is read again. */
    public void perform() {
        if (!this.finished) {
            onShow();
        }
    }

    @Override
    public void finish() {
        if (this.finished) {
            return;
        }
        super.finish();
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
