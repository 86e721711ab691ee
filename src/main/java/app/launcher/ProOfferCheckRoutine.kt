/*
 * Runs one of two offer checks against the source of an AppOrderController. When the check returns
 * true, it calls applyOffer with the item and the flag controller. It passes true for variant 0
 * and false for variant 1. Calling invoke builds a new instance through create, which keeps
 * caseIndex, then runs the body straight through without suspending and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

// One class serves two check variants, selected by caseIndex
class ProOfferCheckRoutine(
    @JvmField val scope: AppOrderController,
    @JvmField val subject: AppItem,
    @JvmField val target: FlagController,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>?, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (caseIndex == 0) {
            // Variant 0 uses checkOffer, which takes no arguments.
            if (scope.source.checkOffer()) {
                scope.applyOffer(subject, true, target)
            }
        } else {
            // Only variant 1 needs this cast, so its subject must be a CheckItem or it
            // throws ClassCastException.
            val subject2 = subject as CheckItem
            // Variant 1 checks against the controller's own offers list, passing false.
            if (scope.source.applyOffers(subject2, scope.offers, false)) {
                scope.applyOffer(subject, false, target)
            }
        }
        return Unit
    }

    /**
     * completion must not be null, or the !! throws NullPointerException.
     */
    override operator fun invoke(scope: CoroutineScope, completion: Continuation<Any?>?): Any? = ((create(scope, completion!!) as ProOfferCheckRoutine).invokeSuspend(Result.success(Unit)) as Any?)

    /**
     * Each branch copies the same fields and keeps the current caseIndex, so the new instance runs
     * the same variant.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        0 -> ProOfferCheckRoutine(scope, subject, target, completion as Continuation<Any?>, 0)
        else -> ProOfferCheckRoutine(scope, subject, target, completion as Continuation<Any?>, 1)
    }
}
