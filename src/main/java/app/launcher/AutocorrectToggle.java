/*
 * Binds the autocorrect row of a dialog view. It sets a badged magic icon and the title text, then
 * hands the switch to a coroutine launched in the dialog's scope.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import dralalio.launcher.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class AutocorrectToggle implements Function2 {
    public final boolean enabled;

    public AutocorrectToggle(boolean z) {
        this.enabled = z;
    }

    @Override // app.launcher.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        DialogBuilder itemHolder = (DialogBuilder) obj;
        View view = (View) obj2;
        Context context = view.getContext();
        // A fresh ThemeColorCache gives the color pair at index 0 for this context, and that pair
        // goes into the BadgedIcon together with the drawable.
        ThemeColorCache iconColors = new ThemeColorCache(1);
        ColorPair colorPair = iconColors.getColorPair(context, 0);
        BadgedIcon badgedIcon = new BadgedIcon(context.getDrawable(R.drawable.ic_ip_act_magic), colorPair, 0.0f, null, 12);
        ((ImageView) view.findViewById(R.id.icon_image_view)).setImageDrawable(badgedIcon);
        ((TextView) view.findViewById(R.id.header_text_view)).setText(R.string.icon_assistant_feature_autocorrect_title);
        SwitchCompat switchCompat = (SwitchMaterial) view.findViewById(R.id.compound_button);
        boolean z = this.enabled;
        // The switch starts at the opposite of enabled. The coroutine launched next receives both
        // the switch and the enabled flag, so the switch's final state is left to it.
        switchCompat.setChecked(!z);
        // By the Kotlin default-argument convention, mask 3 marks the two nulls before the block
        // as defaulted.
        LaunchDefaults.launch$default(itemHolder.scope, null, null, new StateUpdateContinuation(switchCompat, z, null, 0), 3, null);
        return Unit.INSTANCE;
    }
}
