/*
 * Immutable set of layer properties (name, index, four fill styles, two float values, ids, time
 * stretch, masks, hidden flag) that also acts as the factory for its own animation.
 */
package app.launcher;

import java.util.ArrayList;

public final class LayerData implements LayerFactory {

    public final FillStyle inPoint;
    public final FillStyle outPoint;
    public final FillStyle startPoint;
    public final FillStyle endPoint;
    public final boolean hidden;
    public final ArrayList masks;
    public final String name;
    public final AnimatableFloatValue inEasing;
    public final AnimatableFloatValue outEasing;
    public final int index;
    public final int layerId;
    public final int layerType;
    public final float timeStretch;

    public LayerData(String str, int i, FillStyle fillStyle1, FillStyle fillStyle, FillStyle fillStyle2, FillStyle fillStyle3, AnimatableFloatValue floatValue, int i2, int i3, float f, ArrayList arrayList, AnimatableFloatValue floatValue2, boolean z) {
        // Arguments map in order: the four FillStyle values to inPoint, outPoint, startPoint and
        // endPoint, then the first float value to inEasing and the two ints to layerId and
        // layerType.
        this.name = str;
        this.index = i;
        this.inPoint = fillStyle1;
        this.outPoint = fillStyle;
        this.startPoint = fillStyle2;
        this.endPoint = fillStyle3;
        this.inEasing = floatValue;
        this.layerId = i2;
        this.layerType = i3;
        this.timeStretch = f;
        this.masks = arrayList;
        this.outEasing = floatValue2;
        this.hidden = z;
    }

    @Override // app.launcher.LayerFactory
    public final PaletteListener createAnimation(LottieDrawable lottieDrawable, LottieComposition lottieComposition, BaseLayer2 baseLayer) {
        // Each call builds a new LayerAnimation from the drawable, layer and this data; the
        // composition is not used.
        return new LayerAnimation(lottieDrawable, baseLayer, this);
    }
}
