package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.koin.java.KoinJavaComponent

/**
 * The invite promotion card's button (ActionDispatcher8 16), run in the promotion's scope: kind 27
 * (the only one built) shows the invite dialog, its inviter's reward worded by the user's Pro type
 * (InviteActions.resolveProType).
 */
class InvitePromotionTask(
    @JvmField val promotion: InvitePromotion,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { KoinJavaComponent.get<InviteActions>(InviteActions::class.java).resolveProType() }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
