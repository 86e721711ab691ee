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
 * (its callers build variants 1 to 5); variant picks the branch and fixes how target and the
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
            case 0:
                Cursor cursor = (Cursor) obj;
                // Column indexes are looked up once before the loop; a missing column gives -1,
                // which would make the reads below fail.
                int columnIndex = cursor.getColumnIndex("_id");
                int columnIndex2 = cursor.getColumnIndex("lookup");
                int columnIndex3 = cursor.getColumnIndex("display_name");
                z = this.flag;
                arrayList = (ArrayList) this.target;
                // Every remaining row is read, so the cursor is left after its last row and cannot
                // be iterated again without moving it back.
                while (cursor.moveToNext()) {
                    Long cursorValue = cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex));
                    String cursorValue2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                    // Rows missing either the id or the lookup key are skipped, so the list can be
                    // shorter than the row count.
                    if (cursorValue2 != null && cursorValue != null) {
                        String string = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        // A null display name becomes an empty label so Contact never receives
                        // null.
                        if (string == null) {
                            string = "";
                        }
                        // Every added item carries the same flag given to this action.
                        arrayList.add(new Contact(cursorValue.longValue(), string, cursorValue2, z));
                    }
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
