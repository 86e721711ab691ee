/*
 * Gathers four callbacks behind one Function2, chosen by caseIndex: a dialog item action, a
 * purchase button and two zip extra-field parsers. Cases 0 and 2 launch coroutines with the
 * captured objects. Case 4 and the default case read timestamps from an extra field's bytes into
 * captured ObjectRefs, checking sizes and throwing IOException on bad data.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.RoundedImageView;

import java.io.IOException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref;

/**
 * The cases of the shrinker-merged ViewAction that no live caller constructs (ViewAction keeps 1, the
 * padded sheet image); owner, target, extra and extra2 must have the types the chosen case casts them to.
 * Case 3, the changelog's video sheet that SwitchLambda 2 builds, is ChangeVideoContent.
 */
public final class ViewActionOrphans implements Function2 {
    public final int caseIndex;
    public final Object owner;
    public final Object target;
    public final Object extra;
    public final Object extra2;

    /**
     * Builds case 0: the host gets the item as a listener, and the source's scope runs the launch
     * for extra.
     */
    public ViewAction(ActionHost host, AppItem item, AppSource source, AppItem extra) {
        this.caseIndex = 0;
        this.owner = host;
        this.target = item;
        this.extra = source;
        this.extra2 = extra;
    }

    @Override
    public final Object invoke(Object preferenceScreen, Object view) {
        // Any throwable, including the IOExceptions below, leaves invoke unchanged through
        // sneakyThrow, since Function2.invoke declares no checked exceptions.
        try {
            switch (this.caseIndex) {
                case 0: {
                    DialogBuilder holder = (DialogBuilder) preferenceScreen;
                    View itemView = (View) view;
                    ((ActionHost) this.owner).listeners.add((AppItem) this.target);
                    LaunchDefaults.launch$default(((AppSource) this.extra).scope, null, null, new LaunchBlock((AppSource) this.extra, (AppItem) this.extra2, null, 1), 3, null);
                    return kotlin.Unit.INSTANCE;
                }
                case 2: {
                    HolderBase holder = (BoundHolder) preferenceScreen;
                    View view3 = (View) view;
                    // The holder's productId serves as the lifecycle owner whose scope runs the
                    // purchase flow. extra2 is passed as the callback ahead of extra, which is
                    // passed as the handler.
                    LaunchDefaults.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(holder.productId), null, null, new PurchaseFlowCoroutineOrphans((PurchaseController) this.owner, holder, view3, (PurchaseOption) this.target, (PurchaseCallback) this.extra2, (PurchaseHandler) this.extra, null, 6), 3, null);
                    return kotlin.Unit.INSTANCE;
                }
                case 4: {
                    int headerId = ((Integer) preferenceScreen).intValue();
                    long dataSize = ((Long) view).longValue();
                    // 0x5455: extended timestamp extra field
                    if (headerId == 21589) {
                        // The flags byte must be present, so a size of 0 fails right away.
                        if (dataSize >= 1) {
                            byte readByte = ((ExtraReader) this.owner).readByte();
                            boolean hasModifiedTime = (readByte & 1) == 1;
                            boolean hasAccessTime = (readByte & 2) == 2;
                            boolean hasCreatedTime = (readByte & 4) == 4;
                            // The size needed is the flags byte plus 4 for each time present.
                            // Flags 0b011 need 1 + 4 + 4 = 9, so a size of 9 passes and a size of
                            // 5 throws.
                            long requiredSize = hasModifiedTime ? 5L : 1L;
                            if (hasAccessTime) {
                                requiredSize += 4;
                            }
                            if (hasCreatedTime) {
                                requiredSize += 4;
                            }
                            if (dataSize >= requiredSize) {
                                // Times are read in flag order: modified into target, access into
                                // extra2 and created into extra.
                                if (hasModifiedTime) {
                                    ((Ref.ObjectRef) this.target).value = ((ExtraReader) this.owner).readTime();
                                }
                                if (hasAccessTime) {
                                    ((Ref.ObjectRef) this.extra2).value = ((ExtraReader) this.owner).readTime();
                                }
                                if (hasCreatedTime) {
                                    ((Ref.ObjectRef) this.extra).value = ((ExtraReader) this.owner).readTime();
                                }
                                return kotlin.Unit.INSTANCE;
                            }
                            throw new IOException("bad zip: extended timestamp extra too short");
                        }
                        throw new IOException("bad zip: extended timestamp extra too short");
                    }
                    // Any other header id is ignored without reading its data.
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    int attributeTag = ((Integer) preferenceScreen).intValue();
                    long attributeSize = ((Long) view).longValue();
                    // Attribute tag 1 must appear once, with exactly 24 bytes holding the three
                    // times read back to back. A repeated tag 1 is detected because the owner ref
                    // is already set.
                    if (attributeTag == 1) {
                        if (((Ref.ObjectRef) this.owner).value == null) {
                            if (attributeSize == 24) {
                                ((Ref.ObjectRef) this.owner).value = ((ZipInput) this.target).readTime();
                                ((Ref.ObjectRef) this.extra2).value = ((ZipInput) this.target).readTime();
                                ((Ref.ObjectRef) this.extra).value = ((ZipInput) this.target).readTime();
                            } else {
                                throw new IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                            }
                        } else {
                            throw new IOException("bad zip: NTFS extra attribute tag 0x0001 repeated");
                        }
                    }
                    // Other attribute tags pass through without reading.
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw only lets the method end without a return
            // value.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The parameters list extra2 before extra, the reverse of the field order, so callers must
     * pass them in that order.
     */
    public ViewActionOrphans(Object owner, Object target, Object extra2, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.target = target;
        this.extra2 = extra2;
        this.extra = extra;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
