package app.launcher;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * A shape of an animation's layer model; create makes the content that draws it inside a layer.
 */
public interface ShapeModel {
    Content create(LottieDrawable drawable, LottieComposition composition, BaseLayer layer);
}
