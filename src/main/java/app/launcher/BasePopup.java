package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/**
 * A bottom sheet under a title, with an edit button beside it (hidden until a subclass shows it)
 * and a list of rows. The list's part of the sheet stays hidden while its rows load
 * (loadingView); the subclass shows it once they are set. The sheet's screen is its host.
 */
public abstract class BasePopup extends BottomSheetDialogBase {
    public final BaseActivity host;
    public TextView titleView;
    public View editButton;
    public RecyclerView recyclerView;
    public View loadingView;

    public BasePopup(CoroutineScope2 screen, CoroutineImpl state, ApiClient2 api, CharSequence title, boolean fadeEnabled, int maxHeight) {
        super(screen, state, api, maxHeight, fadeEnabled);
        this.host = (BaseActivity) screen;
        titleView.setText(title);
    }

    /** Runs while the base sheet is built: the views are looked up before the constructor's body. */
    @Override
    public final ViewGroup createSheetView() {
        ViewGroup sheet = (ViewGroup) inflater.inflate(R.layout.details_sheet, getContainer(), false);
        getContainer().addView(sheet);
        titleView = sheet.findViewById(R.id.header_text_view);
        editButton = sheet.findViewById(R.id.edit_button);
        recyclerView = sheet.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadingView = sheet.findViewById(R.id.content_wrapper);
        return sheet;
    }

    /** The screen was resumed while the sheet is shown; the base shows nothing that goes stale. */
    public void refreshOnResume() {
    }
}
