/*
 * Builds a BadgedIcon from a drawable resource, a palette color pair and a shape path, as a
 * three-argument coroutine-style function. apply makes a fresh copy that carries the given
 * continuation and Context, then runs create on it. create loads the drawable and asks the palette
 * for colors at sizeValue. It then fetches path data for shapeIndex from the store's contact
 * action and parses it. Because each apply works on a new instance, the mutable context field is
 * never shared between calls.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import kotlin.coroutines.Continuation;

public final class ShapeIconFactory extends ActionContext implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Only apply sets this, and only on the copy it creates. The constructor leaves it null, so
     * create on any other instance reads a null context.
     */
    public Context context;
    public final int iconRes;
    public final ColorPalette shapeSource;
    public final int sizeValue;
    public final PreferenceStore shapeDescriptor;
    public final int shapeIndex;

    public ShapeIconFactory(int i, ColorPalette colorPaletteImpl, int i2, PreferenceStore shapeDescriptor, int shapeIndex, Continuation continuation) {
        super(3, continuation);
        this.iconRes = i;
        this.shapeSource = colorPaletteImpl;
        this.sizeValue = i2;
        this.shapeDescriptor = shapeDescriptor;
        this.shapeIndex = shapeIndex;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        LoadScope scope = (LoadScope) obj;
        Context context = (Context) obj2;
        Continuation continuation = (Continuation) obj3;
        PreferenceStore shapeDescriptor = this.shapeDescriptor;
        int shapeIndex = this.shapeIndex;
        ShapeIconFactory shapeIconFactory = new ShapeIconFactory(this.iconRes, this.shapeSource, this.sizeValue, shapeDescriptor, shapeIndex, continuation);
        shapeIconFactory.context = context;
        return shapeIconFactory.create(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object create(Object obj) {
        Context context = this.context;
        ResultUtils.checkFailure(obj);
        Drawable drawable = context.getDrawable(iconRes);
        ColorPair colorPair = shapeSource.getColorPair(context, sizeValue);
        ContactAction action = shapeDescriptor.contactAction;
        int shapeIndex = this.shapeIndex;
        // Throws ClassCastException if the store's contact action is not an ActionSource.
        String pathData = ((ActionSource) action).getPathData(shapeIndex);
        Path path;
        // If parsing the stored path throws a RuntimeException, a fixed built-in path is used
        // instead, so malformed path data still yields an icon.
        try {
            path = PathUtils.createPath(pathData);
        } catch (RuntimeException e) {
            path = PathUtils.createPath("M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z");
        }
        return new BadgedIcon(drawable, colorPair, 0.0f, path, 4);
    }
}
