/*
 * Binds a collapsible question/answer row. The constructor looks up the header, expand indicator,
 * question, body, answer and link views, and registers one click handler on the whole row and
 * another on the link container. bind reads a CountdownState: it sets the question, shows the body
 * only when expanded, and turns the indicator to 180° when expanded or 0° when collapsed. The turn
 * is animated, with a smooth scroll to the row, when the state's timestamp falls within 100 ms of
 * now; otherwise the angle is set directly. The answer and link views show only when their text is
 * present.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;

import com.google.android.material.card.MaterialCardView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * ItemViewHolder2's question/answer form (variant 0) that no caller constructs, moved word for
 * word; stays pending.
 * One holder class for two list item layouts; variant picks which constructor set the fields and
 * which branch of bind runs.
 */
public final class ItemViewHolder2Orphans extends BaseItemViewHolder {
    // 0 = question/answer item, 1 = wallpaper collection item
    public final int variant;

    // Header container for question items, coroutine scope for wallpaper items
    public final Object headerOrScope;

    public final ImageView iconView;

    public final View body;
    public final TextView titleView;
    public Object decorDrawable;

    public final View linkView;

    public final View answerText;
    public final TypedItemAdapter host;

    /**
     * Always builds variant 0, and host is the same CountdownContext whose list and context bind
     * uses later.
     */
    public ItemViewHolder2(final CountdownContext countdownContext, final View view) {
        super(view);
        this.variant = 0;
        this.host = countdownContext;
        this.headerOrScope = (ConstraintLayout) view.findViewById(R.id.header_container);
        this.iconView = (ImageView) view.findViewById(R.id.expand_indicator);
        this.titleView = (TextView) view.findViewById(R.id.question);
        this.body = (ConstraintLayout) view.findViewById(R.id.body);
        this.answerText = (TextView) view.findViewById(R.id.answer_text);
        final ConstraintLayout linkContainer = view.findViewById(R.id.link_container);
        this.linkView = (TextView) view.findViewById(R.id.link_label_text);
        // A click on the row goes to ToggleEntryClick with this holder, and a click on the link
        // container goes to an ActionDispatcher8 of kind 26. Both are registered through the
        // context.
        countdownContext.setOnClick(this, view, new ToggleEntryClick(countdownContext, this));
        countdownContext.setOnClick(this, linkContainer, new ActionDispatcher8(26, countdownContext));
    }


	@Override
	public final void bind(final DisplayItem displayItem) {
        // Only variant 0 has a branch, so bind does nothing for any other variant.
        switch (this.variant) {
            case 0:
                final CountdownState state = (CountdownState) displayItem;
                final CountdownContext countdownContext = (CountdownContext) this.host;
                final String linkLabel = state.linkText;
                this.titleView.setText((CharSequence) state.titleText);
                ((ConstraintLayout) this.body).setVisibility(state.expanded ? 0 : 8);
                // Animate only when the expanded state was toggled just now
                if (ErrorLogger.isWithin(state.timestamp, 100L, SystemClock.elapsedRealtime())) {
                    // The indicator turns about its X axis over 300 ms. The animator is kept in
                    // decorDrawable so that a later bind outside the window can cancel it.
                    final ViewPropertyAnimator animate = this.iconView.animate();
                    animate.rotationX(state.expanded ? 180.0f : 0.0f);
                    animate.setInterpolator(AnimationInterpolators.standard);
                    animate.setDuration(300L);
                    this.decorDrawable = animate;
                    // The decoration is passed to startSmoothScroll with the row's position in
                    // theme, so the list scrolls toward this row. If the list has no layout
                    // manager, nothing scrolls.
                    final ScrollSpacingDecoration decoration = new ScrollSpacingDecoration(countdownContext.context, 0.14285715f);
                    decoration.theme = getItemPosition();
                    final RecyclerView.LayoutManager layoutManager = countdownContext.list.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(decoration);
                    }
                }
                else {
                    // This cancels any animator left by an earlier bind before the angle is set
                    // directly. Without it, a recycled holder could keep turning to a stale angle
                    // after this set.
                    final ViewPropertyAnimator viewPropertyAnimator = (ViewPropertyAnimator)this.decorDrawable;
                    if (viewPropertyAnimator != null) {
                        viewPropertyAnimator.cancel();
                    }
                    final ImageView indicator = this.iconView;
                    float rotationX;
                    if (state.expanded) {
                        rotationX = 180.0f;
                    }
                    else {
                        rotationX = 0.0f;
                    }
                    indicator.setRotationX(rotationX);
                }
                final String answerText = state.answerText;
                // n ends as 1 when the answer is null or empty and 0 otherwise, and n2 is its
                // inverse. For example, an answer of "" gives n=1 and n2=0, so the view is GONE
                // (8) and its text is left as it was.
                int n = 0;
                checkAnswer: {
                    if (answerText != null) {
                        final int length = answerText.length();
                        if (length != 0) {
                            n = 0;
                            break checkAnswer;
                        }
                    }
                    n = 1;
                }
                final TextView textView = (TextView)this.answerText;
                final int n2 = n ^ 0x1;
                textView.setVisibility(n2 == 0 ? 8 : 0);
                if (n == 0) {
                    textView.setText((CharSequence)answerText);
                }
                final String linkUrl = state.linkUrl;
                // The link row shows only when both the URL and the label are non-null. For
                // example, a URL with a null label gives b=true, visibility2=0, and GONE (8). Only
                // the label is written into the view.
                final boolean b = linkUrl == null || linkLabel == null;
                final TextView linkView = (TextView)this.linkView;
                int visibility2 = 1;
                if (b) {
                    visibility2 = 0;
                }
                int visibility3;
                if (visibility2 != 0) {
                    visibility3 = 0;
                }
                else {
                    visibility3 = 8;
                }
                linkView.setVisibility(visibility3);
                if (visibility2 != 0) {
                    linkView.setText((CharSequence)linkLabel);
                    return;
                }
                return;
        }
    }
}
