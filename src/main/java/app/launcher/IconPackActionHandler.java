package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import common.DialogUtils;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.FillType;
import dralalio.launcher.theming.ThemeManager;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

/**
 * Three-argument callback of the account e-mail entry's check (9); the anycons settings' style
 * options (0 to 7, whose caller AnyconsSettingsStep is not built yet) and the icon picker stand in
 * IconPackActionHandlerOrphans; {@link #called} selects which runs.
 */
public final class IconPackActionHandler implements Function3 {
    /**
     * Selects the branch in invoke: 0 to 7 are anycons style options. The meaning of the
     * four fields below depends entirely on this value.
     */
    public final int called;
    public final Object targetIconItem;
    public final Object docTitle;
    public final Object targetIconItem2;
    public final Object doc;

    /**
     * Generic constructor used by cases 0 to 7. The caller must pass
     * objects of the types that the chosen case casts them to, or invoke throws
     * ClassCastException.
     */
    public IconPackActionHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.called = i;
        this.targetIconItem = obj;
        this.docTitle = obj2;
        this.targetIconItem2 = obj3;
        this.doc = obj4;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Object result;
        switch (this.called) {
            // Validates the typed e-mail address. It returns true and stores the text only when
            // the text differs from the current address and passes the validator. Otherwise it
            // sets an error on the field and stores null.
            case 9: {
                ResultHolder addressRef = (ResultHolder) this.docTitle;
                SignInHolder signInHolder = (SignInHolder) this.targetIconItem;
                String currentAddress = (String) this.targetIconItem2;
                EmailValidator emailValidator = (EmailValidator) this.doc;
                DialogBuilder inputDialog = (DialogBuilder) first;
                TextInputLayout textInputLayout = (TextInputLayout) second;
                EditText editText = (EditText) third;
                String readText = TextHelper.readText(editText);
                if (Intrinsics.areEqual(readText, currentAddress) || !emailValidator.isValid(readText)) {
                    int errorRes;
                    // The same-address check comes first, so an unchanged address reports "same
                    // address" even if it would also fail validation.
                    if (Intrinsics.areEqual(readText, currentAddress)) {
                        errorRes = R.string.account_error_same_address;
                    } else {
                        errorRes = R.string.account_error_invalid_email_address;
                    }
                    textInputLayout.setError(signInHolder.context.getString(errorRes));
                    readText = null;
                }
                // On failure, addressRef is deliberately overwritten with null, so any earlier
                // valid value does not survive a rejected edit.
                addressRef.value = readText;
                return Boolean.valueOf(readText != null);
            }
            default:
                // Callers build only the cases above; the others stand in IconPackActionHandlerOrphans.
                throw new IllegalArgumentException("No case " + this.called);
        }
    }

    /**
     * Case 9 keeps the address ref in docTitle, the holder in targetIconItem, the current address
     * in targetIconItem2 and the validator in doc.
     */
    public IconPackActionHandler(ResultHolder valueRef, SignInHolder signInHolder, String str, EmailValidator emailValidator) {
        this.called = 9;
        this.docTitle = valueRef;
        this.targetIconItem = signInHolder;
        this.targetIconItem2 = str;
        this.doc = emailValidator;
    }
}
