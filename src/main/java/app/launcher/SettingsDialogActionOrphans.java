package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.database.Cursor;

import dralalio.launcher.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The variants of the shrinker-merged SettingsDialogAction that no caller in the code constructs
 * (its callers build variants 0 to 5; variant 0, once here, went back to it for search's contacts); variant picks the branch and fixes how target and the
 * argument are cast.
 */
public final class SettingsDialogActionOrphans implements Function1 {

    public final int variant;
    public final Object target;
    public final boolean flag;

    public SettingsDialogActionOrphans(Object obj, boolean z, int i) {
        this.variant = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        boolean z;
        DialogBuilder dialog;
        switch (this.variant) {
        }
        return Unit.INSTANCE;
    }
}
