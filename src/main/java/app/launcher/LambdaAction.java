package app.launcher;

import android.widget.EditText;


import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

public final /* synthetic */ class LambdaAction implements Function3 {
    public final int kind;
    public final Object capture1;
    public final Object capture2;

    public LambdaAction(int i, Object d1, Object d2) {
        this.kind = i;
        this.capture1 = d1;
        this.capture2 = d2;
    }

    /**
     * Dispatches on kind to one of four lambda bodies; captures and parameters are cast to the
     * types that kind expects, so a wrong pairing throws ClassCastException.
     * Only the weather location search is built by live code; the other kinds are in LambdaActionOrphans.
     */
    @Override public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            default: {
                Ref.ObjectRef resultRef = (Ref.ObjectRef) capture1;
                WeatherLocationRepository provider = (WeatherLocationRepository) capture2;
                DialogBuilder dialog = (DialogBuilder) p1;
                TextInputLayout inputLayout = (TextInputLayout) p2;
                EditText searchInput = (EditText) p3;
                // The search runs in the dialog's own scope, so it ends with the dialog.
                LaunchDefaults.launch$default(dialog.scope, null, null, new LocationSearchContinuation(searchInput, resultRef, provider, inputLayout, dialog, null), 3, null);
                return Boolean.FALSE;
            }
        }
    }
}
