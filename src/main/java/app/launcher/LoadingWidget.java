/*
 * Shows a Lottie loading animation from the widget_loading layout and tints it with the widget's
 * foreground colour on each bind.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingWidget extends RestoringWidgetView {
    /**
     * Field initialisers run after the superclass constructor returns, so this lookup happens once
     * the layout id has been passed to super.
     */
    public final LottieAnimationView loadingAnimationView = ((LottieAnimationView) findViewById(R.id.loading_animation_view));

    public LoadingWidget(Context context) {
        super(context, R.layout.widget_loading);
    }

    @Override
    public final void onBindItem(ClassSourceRecord classSourceRecord) {
        // The "**" key path matches every layer, so the whole animation is tinted; the bound
        // record is not read.
        ObjectUtils.applyColorFilter(this.loadingAnimationView, getForegroundColor(), new String[]{"**"});
    }
}
