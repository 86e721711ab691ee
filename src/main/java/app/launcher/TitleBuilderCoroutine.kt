/*
 * Composes a launcher item's title. A listener fills a TitleComposeState, and its tag and
 * visibility are copied onto this object. Its title is rendered into a spannable with an optional
 * leading icon and badge drawable. The resolved scope is cast to BaseActivity, which serves as the
 * Context for drawables, and the composed TitleData is wrapped with the API client in an
 * ItemHolder2. A continuation-taking overload lets non-suspending callers start the rendering.
 */
package app.launcher

import android.content.Context
import android.text.SpannableStringBuilder
import dralalio.launcher.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TitleBuilderCoroutine(private val api: ApiClient2, private val listener: Function1<Any?, Any?>) : CoroutineImpl() {
    /**
     * Starts true, so the item counts as enabled until composeTitle copies the listener's visible
     * flag.
     */
    private var visible = true

    override fun isEnabled(): Boolean = visible

    override suspend fun resolve(v: CoroutineScope2): Any? {
        return buildTitle(this, v)
    }

    override fun toString(): String = "Ssm(t=***)"

    companion object {
        // Builds the item holder; the scope must be a BaseActivity
        suspend fun buildTitle(va: TitleBuilderCoroutine, v: CoroutineScope2): ItemHolder2 {
            val escb = va.api
            // A scope that is not a BaseActivity fails here with ClassCastException.
            val one = v as BaseActivity
            return ItemHolder2(one, va, escb, va.composeTitle(one))
        }

        private suspend fun buildTitleWithIcon(context: Context, t: TitleComposeState): CharSequence = with(t) {
            // A null title throws IllegalStateException before any span is built.
            checkNotNull(title) { "Title cannot be null" }
            SpannableStringBuilder().also { builder ->
                if (hasIcon) {
                    builder.append(
                        context,
                        context.getDrawable(R.drawable.ic_ip_act_niagara_pro),
                        R.attr.primaryColor,
                        false
                    )
                }
                // Without a badge, only the title is appended and the builder is returned early.
                // If the badge yields a null drawable, the title is still appended, just without
                // an image.
                val icon = badge
                if (icon == null) {
                    builder.append(title)
                    return@buildTitleWithIcon builder
                } else {
                    val iconDrawable = icon(context)
                    if (iconDrawable != null) {
                        builder.append(context, iconDrawable, small = smallBadge)
                    }
                    builder.append(title)
                }
            }
        }
    }

    /**
     * Builds the title of [state] for the Java continuation LabelContinuation: the title, or
     * COROUTINE_SUSPENDED.
     */
    fun buildTitleWithIcon(context: Context?, state: TitleComposeState?, continuation: Continuation<CharSequence>): Any? {
        val block: suspend () -> CharSequence = {
            buildTitleWithIcon(requireNotNull(context) { "No context" }, requireNotNull(state) { "No title state" })
        }
        // Runs the block on the calling thread without a dispatcher. A null context or state
        // throws IllegalArgumentException from inside the block.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun composeTitle(one: BaseActivity): TitleData {
        val entries = TitleComposeState(this, one, api.client)
        // The listener fills in entries, so tag and visible are read only after it returns.
        listener.invoke(entries)
        tag = entries.tag
        visible = entries.visible
        val title = buildTitleWithIcon(one, entries)
        return entries.run {
            TitleData(
                title,
                subtitle,
                onClick,
                onLongClick,
                action,
                description,
                hint,
                isPrimary,
                lockPin,
                foreground,
                badge,
                lockTitle,
                lockSecondary,
                highlighted,
                style,
                trailingAction,
                hasIcon,
                compact,
                isBusy,
                isDisabled
            )
        }
    }
}
