/*
 * Selects launcher slots that lack a last-modified mark and whose persistability check yields
 * CATEGORY. When the scope level changes, it also rebuilds the license and the purchase presenter
 * under creationLock. A changed lock state stops the current presenter, swaps in one built for the
 * new state, then creates and resumes it. The license's onReady runs only after the lock is
 * released.
 */
package app.launcher

import android.view.View
import dralalio.launcher.purchase.ui.PurchaseProActivity

/**
 * Both casts throw ClassCastException if the store or a slot has another runtime type.
 */
internal suspend fun ProRepository.collectPersistable(): List<AppItem2> =
    (store as LauncherModel).getNonSpecialSlots().map { it as AppItem2 }.filter { entry ->
        !entry.hasLastModified() && checkPersistable(entry) == KeyKind.CATEGORY
    }

internal suspend fun PurchaseProActivity.refreshLicenseState() {
    val verdictLock = creationLock
    verdictLock.lock()
    try {
        val level = scopeHolder.level
        // An unchanged level skips all of this work, so repeated calls keep the same license and
        // presenter.
        if (currentLevel != level) {
            currentLevel = level
            license?.refresh()
            // There are only two outcomes: a level equal to LEVEL_SIXTEEN gives UNLOCKED, and any
            // other level gives LOCKED.
            val newState =
                if (level == LEVEL_SIXTEEN) LockState.UNLOCKED else LockState.LOCKED
            if (lockState != newState) {
                lockView.setVisibility(if (newState == LockState.NONE) View.VISIBLE else View.GONE)
                lockState = newState
                presenter?.onStop()
                presenter?.onStart()
                // Branches follow the declaration order of LockState
                val creatorFactory: PurchaseProPresenter? =
                    when (newState.ordinal) {
                        0 -> {
                            null
                        }

                        1 -> {
                            val quad = stateValue.value
                            UnlockedPurchaseView(
                                this,
                                quad.breaker,
                                quad.repository,
                                quad.extra
                            )
                        }

                        2 -> {
                            val triple = tripleValue.value
                            PurchaseProScreen(
                                this,
                                false,
                                triple.first,
                                triple.second,
                                triple.third
                            )
                        }

                        // Same as the previous branch, except the boolean argument is true.
                        3 -> {
                            val triple2 = tripleValue.value
                            PurchaseProScreen(
                                this,
                                true,
                                triple2.first,
                                triple2.second,
                                triple2.third
                            )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                presenter = creatorFactory
                presenter?.onCreate()
                presenter?.onResume()
            }
            // A new license is made on every level change, even when the lock state stays the
            // same.
            license = createLicense(level)
        }
    } catch (th: Throwable) {
        // Releases the lock before rethrowing, so a failure does not leave it held.
        verdictLock.unlock(null)
        throw th
    }
    verdictLock.unlock(null)
    // Runs outside the lock, also when the level was unchanged; a null license skips it.
    license?.onReady()
}
