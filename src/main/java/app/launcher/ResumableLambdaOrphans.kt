/*
 * Runs one of many small coroutine bodies, picked by lambdaId, each working on the single captured
 * object: refreshing, preloading, initialising, saving icon settings, loading icon suggestions,
 * collecting flows, delayed retries, a private-space install, a survey prompt and session
 * bookkeeping. invoke builds a fresh instance through create and runs its first step with Unit.
 * Each body is a resumable state machine in invokeSuspend: label 0 is the first run, and label is
 * set before a suspending call so that the resumed call continues after it. A COROUTINE_SUSPENDED
 * answer is passed straight up, and a label that no body expects throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import androidx.lifecycle.lifecycleScope
import android.util.Log

import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.theming.ThemeWatcher
import dralalio.launcher.util.exception.ServerConnectionException

import java.io.IOException
import java.util.ArrayList

import kotlin.KotlinNothingValueException
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.Lazy
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner

// Several suspend lambdas merged into one class; lambdaId selects the body that runs.
class ResumableLambdaOrphans(val captured: Any?, completion: Continuation<Any?>?, val lambdaId: Int) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body: 0 before the first step, then the number of the suspending
     * call it waits on. It belongs to one instance, which is why each run works on the copy that
     * create makes.
     */
    var label = 0



    /**
     * receiver carries the outcome of the call that suspended; throwOnFailure rethrows its error
     * inside the body, so a failed suspending call surfaces as an exception at the step that made
     * it.
     */
    override fun invokeSuspend(receiver: Result<Any?>): Any? {
        when (lambdaId) {
            // Loads icon suggestions from the picker's provider, then shows them with a click
            // handler that sends a chosen suggestion back to the picker. There are two suspending
            // steps, so labels 1 and 2 are both valid resume points.
            1 -> {
                val dispatcher = captured as CustomIconPicker
                val scope = dispatcher.suggestionProvider
                val coroutine = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                } else if (label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resumed failures at label 1 or 2 are rethrown inside this try, so a
                // ServerConnectionException delivered on resume reaches the catch just as one
                // thrown directly does.
                try {
                    // Label 2 means showSuggestions has already finished, so the body only has to
                    // end.
                    if (label == 2) {
                        receiver.throwOnFailure()
                        return Unit
                    }
                    val jobsList: Any?
                    if (label == 1) {
                        receiver.throwOnFailure()
                        // Resuming after loadSuggestions: the list it produced arrives as the
                        // receiver's value.
                        jobsList = receiver.value
                    } else {
                        val provider = scope as CustomIconSuggestionProvider
                        // Set before the call, so that if loadSuggestions suspends, the resume
                        // lands in the label 1 branch with its result.
                        label = 1
                        jobsList = provider.loadSuggestions(this)
                        if (jobsList === coroutine) {
                            return coroutine
                        }
                    }
                    // The same path serves a list returned at once and one delivered on resume.
                    val suggestions = jobsList as Collection<*>
                    val suggestionView = dispatcher.suggestionView
                    val iconTarget = (scope as CustomIconSuggestionProvider).iconTarget
                    val iconContext = scope.iconContext
                    val currentIcon = dispatcher.currentIcon
                    // A bound reference to the picker, so a tap on a suggestion is handled by the
                    // picker that asked for the suggestions.
                    val onClick = dispatcher::onClickOnSuggestion
                    // Set before showSuggestions so that its resume takes the label 2 branch and
                    // ends the body.
                    label = 2
                    if (suggestionView.showSuggestions(iconTarget, iconContext, currentIcon, suggestions, onClick, this) === coroutine) {
                        return coroutine
                    }
                } catch (e: ServerConnectionException) {
                    // Suggestions could not be loaded: show the offline error state instead
                    val suggestionView = dispatcher.suggestionView
                    // The error's action (ErrorActionLambda kind 3) is given the owner's
                    // lifecycleScope, so whatever it launches is bound to that lifecycle; other
                    // exception types are not caught and fail the coroutine.
                    val lifecycleScope = (dispatcher.lifecycleOwner as LifecycleOwner).lifecycleScope
                    val binding = suggestionView.binding
                    val errorState = ErrorState(
                        binding.errorContainer.context,
                        suggestionView.loadDrawable(R.drawable.ic_ip_act_no_internet_connection),
                        ErrorActionLambda(lifecycleScope, suggestionView, e, 3)
                    )
                    binding.errorContainer.show(errorState)
                }
                // Also reached after the error state is shown, so a connection failure ends the
                // body normally instead of failing the coroutine.
                return Unit
            }
            2 -> {
                val obtainSafely = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    // Saves a dot setting of shape DOT with the app-colour palette to the icon
                    // manager's anycons store, and waits until the save finishes.
                    val fromComponentAndPalette = AnyconsDotsConfig(
                        Shape.DOT,
                        ColorPalette.APP_COLORS
                    )
                    val instance = (this.captured as IconManager).anyconsConfigStore
                    label = 1
                    if (instance.save(fromComponentAndPalette, this) === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                return Unit
            }
            3 -> {
                val obtainSafely = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    val dispatcher = captured as CustomIconSuggestionProvider
                    val fileManager = dispatcher.iconManager
                    val callback = dispatcher.iconTarget
                    val context = dispatcher.iconContext
                    label = 1
                    // Asks the provider's icon manager to update the icon for the provider's
                    // target and context; the continuation is passed first here.
                    if (fileManager.updateIcon(this, context, callback) === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                return Unit
            }
            // Collects the item DAO's flow into a new list through ItemCollectorLambda kind 7; the
            // steps after collect run only once that collection returns.
            4 -> {
                val manager = captured as ItemListModel
                val obtainSafely = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    val list = ArrayList<Any?>()
                    val scope = manager.repository.dao().observeItems()
                    val forcePreviousUserIds = ItemCollectorLambda(list, manager, 7)
                    label = 1


                    if (scope.collect(forcePreviousUserIds, this) === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }

                // With one item or none, a default item is added: a count of 0 or 1 adds it, and a
                // count of 2 does not.
                if ((manager.items.value as Collection<*>).size <= 1) {
                    manager.addDefaultItem()
                }
                // Loading is marked finished only after the collection ended, whether or not a
                // default item was added.
                manager.isLoading = false
                return Unit
            }
            5 -> {
                val obtainSafely = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    val watcher = captured as StateCollector
                    val stateFlow = watcher.stateFlow
                    // Each value of the watcher's state flow goes to StateObserverLambda kind 12;
                    // the body ends only when collect returns.
                    val observer = StateObserverLambda(12, watcher)
                    label = 1
                    if (stateFlow.collect(observer, this) === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                return Unit
            }
            // Reads the session subscribers and records the captured string as the app quality
            // session id of each subscriber's session store.
            6 -> {
                val obtainSafely = COROUTINE_SUSPENDED
                val activities: Any?
                if (label == 0) {
                    receiver.throwOnFailure()
                    val instance = SessionDependencies
                    label = 1
                    activities = instance.getSubscribers(this)
                    if (activities === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                    // Resuming after getSubscribers: its map arrives as the receiver's value.
                    activities = receiver.value
                }
                // Only the map's values are used; its keys play no part.
                val subscribers = (activities as Map<*, *>).values
                val captured = this.captured as String
                for (value in subscribers) {
                    val aVar = value as SessionListener

                    val details = SessionInfo(captured)
                    java.util.Objects.toString(details)
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val delegate = aVar.sessionStore
                    // The store is locked so that the id check, the file creation and the update
                    // happen as one step with respect to other code that locks the same store.
                    synchronized(delegate) {
                        // When the store already holds this id nothing changes, so repeating the
                        // call with the same id has no further effect.
                        if ((delegate.appQualitySessionId as String?) != captured) {
                            val fileStore = delegate.fileStore as FileStorage
                            val s2 = delegate.sessionId as String?
                            if (s2 != null) {
                                try {
                                    // With a current session, an empty file named "aqs." plus the
                                    // new id is created for that session; an IOException is
                                    // ignored, so the id below is still updated.
                                    fileStore.getSessionFile(s2, "aqs.$captured").createNewFile()
                                } catch (unused: IOException) {
                                }
                            }
                            // Set even when there is no current session id and so no file was
                            // made.
                            delegate.appQualitySessionId = captured
                        }
                    }
                    SubscriberName.CRASHLYTICS.toString()
                }
                return Unit
            }
            7 -> {
                val captured = this.captured as Refresher

                val obtainSafely = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    label = 1
                    // Suspends until the captured refresher's refresh finishes.
                    if (captured.refresh(this) === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                return Unit
            }
            9 -> {
                val purple = captured as Updater
                val asdf = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    label = 1
                    // The captured Updater must be a DefaultUpdater, or the cast throws
                    // ClassCastException before label 1 takes effect.
                    if ((purple as DefaultUpdater).update(this) === asdf) {
                        return asdf
                    }
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    receiver.throwOnFailure()
                }
                return Unit
            }
            10 -> {
                val disableAppBridge = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    label = 1
                    // Waits half a second before binding, and the binding happens on resume.
                    if (CoroutineHelpers.delay(500L, this) === disableAppBridge) {
                        return disableAppBridge
                    }
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    receiver.throwOnFailure()

                }
                val coroutineScope = this.captured as DelayedStateBinder
                // Binds the state that the provider gives for the binder's key to its target.
                ViewHelpers.bindState(
                    coroutineScope.target,
                    coroutineScope.stateProvider.stateFor(coroutineScope.key)
                )

                return Unit
            }
            11 -> {
                val dispatcher = captured as RetryScheduler
                val suspended = COROUTINE_SUSPENDED
                if (this.label == 0) {
                    receiver.throwOnFailure()
                    // Waits 30000 ms while throttled, otherwise the scheduler's own interval; for
                    // example, an interval of 5000 that is not throttled waits 5 s.
                    val delayMillis = if (dispatcher.isThrottled) 30000L else dispatcher.intervalMillis
                    this.label = 1
                    if (CoroutineHelpers.delay(delayMillis, this) === suspended) {
                        return suspended
                    }
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    receiver.throwOnFailure()
                }
                // Runs after the wait, whether the delay returned at once or the body resumed at
                // label 1.
                dispatcher.retry()
                return Unit
            }
            12 -> {
                val obtainSafely = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    val icon_packSpinnerMsg = this.captured as RefreshOwner
                    val instance = icon_packSpinnerMsg.refreshAction
                    label = 1
                    // Suspends until the owner's refresh action finishes.
                    if (instance.execute(this) === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                return Unit
            }
            13 -> {
                val obtainSafely = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    val observer = captured as Initializable
                    label = 1
                    // The captured Initializable must be a DefaultInitializable; the cast fails
                    // otherwise.
                    if ((observer as DefaultInitializable).initialize(this) === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }

                return Unit
            }

            // The body's result is fetch's result: it is returned directly when available, or as
            // the suspended marker with the value arriving later at label 1.
            14 -> {
                if (label == 0) {
                    receiver.throwOnFailure()
                    val adaptive = captured as ValueSource
                    label = 1
                    return adaptive.fetch(this)
                } else if (label == 1) {
                    receiver.throwOnFailure()
                    return receiver.value
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            15 -> {
                if (label == 0) {
                    receiver.throwOnFailure()
                    val rulesRepository = captured as ThemeWatcher
                    label = 1
                    // The continuation is built on the intercepted form of this body, so the
                    // resume is dispatched through the coroutine's dispatcher.
                    val asdf = this.intercepted()

                    val continuation = CancellableSuspension(1, asdf)
                    continuation.initCancellability()
                    // A ResumeListener (kind 1) that resumes the continuation is registered in the
                    // watcher's callback registry, and on cancellation the watcher and that
                    // listener are handed to CancelHandlerLambda kind 14.
                    val listener = ResumeListener(1, rulesRepository, continuation)
                    val regex = rulesRepository.callbackRegistry
                    regex.register(listener)
                    continuation.invokeOnCancellation(CancelHandlerLambda(14, rulesRepository, listener))
                    // Returned as is: either a result that was already delivered, or the marker
                    // that the body is now suspended.
                    val lookAtMePleaseIJustWannaBeSeen = continuation.getResult()
                    return lookAtMePleaseIJustWannaBeSeen
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }

                // On resume, the value the listener delivered becomes the body's result.
                return receiver.value
            }

            16 -> {
                val obtainSafely = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    val observer = captured as Preloader
                    label = 1
                    // Suspends until the preloader's preload finishes.
                    if (observer.preload(this) === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                return Unit
            }
            17 -> {
                val intent = this.captured as PrivateSpaceInstallTask
                val suspendCoroutineUninterceptedOrReturn = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    val instance = AppInstaller
                    val appEntry = intent.appEntry
                    val userProfile = intent.userProfile
                    val installOptions = intent.installOptions
                    label = 1
                    // Installs the task's app entry for its user profile into the private space
                    // with the task's options, passing false for the fourth argument as given.
                    if (instance.install(
                            appEntry,
                            userProfile,
                            installOptions,
                            false,
                            ProfileType.PRIVATE_SPACE,
                            this
                        ) === suspendCoroutineUninterceptedOrReturn
                    ) {
                        return suspendCoroutineUninterceptedOrReturn
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                val dialog = intent.messageSink
                // Message 21 is shown, anchored to the host's view, only after the install
                // returned; an install failure is rethrown at label 1 and skips it.
                val message = intent.messages.messageFor(21)
                val view = intent.host.anchorView
                dialog.show(message, view)
                return Unit
            }
            18 -> {
                val suspendCoroutineUninterceptedOrReturn = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    val installer = captured as PendingTask
                    label = 1
                    // Suspends until the pending task's execute finishes.
                    if (installer.execute(this) === suspendCoroutineUninterceptedOrReturn) {
                        return suspendCoroutineUninterceptedOrReturn
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                return Unit
            }
            // Shows a prompt built by PromptLambda 15 in the survey prompt's dialog host, waits
            // for the choice, and branches on the result's ordinal.
            19 -> {
                val state = captured as SurveyPrompt
                val suspendCoroutineUninterceptedOrReturn = COROUTINE_SUSPENDED
                val singletonImageLoader2: Any?
                if (label == 0) {
                    receiver.throwOnFailure()
                    label = 1
                    singletonImageLoader2 = ViewHelpers.awaitChoice(state.dialogHost, PromptLambda(15), this)
                    if (singletonImageLoader2 === suspendCoroutineUninterceptedOrReturn) {
                        return suspendCoroutineUninterceptedOrReturn
                    }
                } else {
                    if (label == 1) {
                        receiver.throwOnFailure()
                    } else if (label == 2) {
                        receiver.throwOnFailure()
                        return Unit
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resuming after awaitChoice: the chosen result arrives as the receiver's
                    // value.
                    singletonImageLoader2 = receiver.value
                }
                // Ordinal 0 opens the review, suspending once more under label 2; 1 marks the
                // survey as shown, ends the prompt and opens the usage breaker survey; 2 does
                // nothing; any other value throws NoWhenBranchMatchedException.
                when ((singletonImageLoader2 as PromptResult).ordinal) {
                    0 -> {
                        // Label 2 only needs to end the body, because openReview is the last step
                        // of this branch.
                        label = 2
                        if (state.openReview(this) === suspendCoroutineUninterceptedOrReturn) {
                            return suspendCoroutineUninterceptedOrReturn
                        }
                    }
                    1 -> {
                        val surveyHelper = state.surveyShown
                        surveyHelper.set(true)
                        state.isPromptActive = false
                        state.navigator.open(Destination.USAGE_BREAKER_SURVEY, state)
                    }
                    2 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            20 -> {
                val suspendCoroutineUninterceptedOrReturn = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    val observer = captured as InteractionTracker
                    label = 1
                    // Suspends until the interaction tracker's start finishes.
                    if (observer.start(this) === suspendCoroutineUninterceptedOrReturn) {
                        return suspendCoroutineUninterceptedOrReturn
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                return Unit
            }
            21 -> {
                val obtainSafely = COROUTINE_SUSPENDED
                // Suspends until cancelled, then closes the connection and rethrows
                val throwable = if (label == 0) {
                    receiver.throwOnFailure()
                    try {
                        label = 1
                        // awaitCancellation never returns a value, so the only way on from here is
                        // the throwable it ends with.
                        CoroutineHelpers.awaitCancellation(this)
                        return obtainSafely
                    } catch (e1: Throwable) {
                        e1
                    }
                } else if (label == 1) {
                    try {
                        receiver.throwOnFailure()
                        // A successful resume cannot happen for a call that never returns; it is
                        // turned into an exception so that the same close-and-rethrow path
                        // applies.
                        throw KotlinNothingValueException()
                    } catch (e1: Throwable) {
                        e1
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The connection is closed for any throwable, cancellation or another error,
                // before that throwable is passed on.
                val ex = captured as ScopedSession
                (ex.connection as SessionConnection).close()
                throw throwable
            }

            22 -> {
                if (label == 0) {
                    receiver.throwOnFailure()
                    val AppUpdater: BackgroundTask = captured as BackgroundTaskImpl
                    label = 1
                    // The task's await result is returned directly, or as the suspended marker
                    // with the value arriving at label 1.
                    return AppUpdater.await(this)
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                return receiver.value
            }
            23 -> {
                // Runs IoTaskLambda kind 1 on the io pool and waits for it, then replaces the
                // controller's poll job.
                val controller = captured as PollingController

                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    // value unused
                    DispatcherRegistry.defaultDispatcher
                    val scope = DispatcherPool.io
                    val ioTask = IoTaskLambda(controller, null, 1)
                    label = 1
                    // The poll loop below starts only after this io step has finished.
                    if (CoroutineHelpers.withContext(scope, ioTask, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                val uwudJob = controller.pollJob
                // Any earlier poll job is cancelled before a new one starts, so repeated runs of
                // this body do not leave two loops from here running; a null job is skipped.
                uwudJob?.cancel(null)

                val uwuWaterClosetJob = (controller.scope).launch(block = PollLoopLambda(controller, null) as suspend CoroutineScope.() -> Unit)

                // Stored so that the next run can cancel this loop.
                controller.pollJob = uwuWaterClosetJob
                return Unit

            }
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    val observer = (captured as StartupCoordinator).cacheWarmer
                    label = 1
                    // The captured coordinator's cache warmer must be a DefaultCacheWarmer for the
                    // cast to succeed.
                    if ((observer as DefaultCacheWarmer).warmUp(this) === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                return Unit
            }
            else -> {
                // Any other id (create makes 25): runs WorkerLambda kind 17 of the captured worker
                // on the io pool and returns its result, either directly or after resuming at
                // label 1.
                if (this.label == 0) {
                    receiver.throwOnFailure()
                    // value unused
                    DispatcherRegistry.defaultDispatcher
                    val scope = DispatcherPool.io
                    val contextAndId = WorkerLambda(this.captured as BackgroundWorker, null, 17)
                    this.label = 1
                    return CoroutineHelpers.withContext(scope, contextAndId, this)
                } else if (this.label == 1) {
                    receiver.throwOnFailure()
                    return receiver.value
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }



    /**
     * Each call starts a separate run: create copies captured and lambdaId into a new instance
     * bound to the caller's continuation, and runs its first step with Unit, so this object's own
     * label is never advanced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val knows = (p1 as CoroutineScope)
        val sink = (p2 as Continuation<Any?>)
        // p2 must be a non-null continuation; the !! throws NullPointerException otherwise.
        val result = (create(knows, sink!!) as ResumableLambdaOrphans).invokeSuspend(Result.success(Unit))
        // Body 21 only ends by suspending or throwing, so a first step that returns is reported as
        // suspended.
        if (lambdaId == 21) {
            return COROUTINE_SUSPENDED
        }
        return result
    }

    /**
     * Casting captured checks its type for the lambdaId, and a mismatch throws ClassCastException;
     * receiver is not kept, so no body uses the coroutine scope.
     */
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        // An id without its own case becomes 25, which selects the worker body in invokeSuspend's
        // else branch.
        return when (lambdaId) {
            1 -> ResumableLambdaOrphans(captured as CustomIconPicker, completion as Continuation<Any?>, 1)
            2 -> ResumableLambdaOrphans(captured as IconManager, completion as Continuation<Any?>, 2)
            3 -> ResumableLambdaOrphans(captured as CustomIconSuggestionProvider, completion as Continuation<Any?>, 3)
            4 -> ResumableLambdaOrphans(captured as ItemListModel, completion as Continuation<Any?>, 4)
            5 -> ResumableLambdaOrphans(captured as StateCollector, completion as Continuation<Any?>, 5)
            6 -> ResumableLambdaOrphans(captured as String, completion as Continuation<Any?>, 6)
            7 -> ResumableLambdaOrphans(captured as Refresher, completion as Continuation<Any?>, 7)
            9 -> ResumableLambdaOrphans(captured as Updater, completion as Continuation<Any?>, 9)
            10 -> ResumableLambdaOrphans(captured as DelayedStateBinder, completion as Continuation<Any?>, 10)
            11 -> ResumableLambdaOrphans(captured as RetryScheduler, completion as Continuation<Any?>, 11)
            12 -> ResumableLambdaOrphans(captured as RefreshOwner, completion as Continuation<Any?>, 12)
            13 -> ResumableLambdaOrphans(captured as Initializable, completion as Continuation<Any?>, 13)
            14 -> ResumableLambdaOrphans(captured as ValueSource, completion as Continuation<Any?>, 14)
            15 -> ResumableLambdaOrphans(captured as ThemeWatcher, completion as Continuation<Any?>, 15)
            16 -> ResumableLambdaOrphans(captured as Preloader, completion as Continuation<Any?>, 16)
            17 -> ResumableLambdaOrphans(captured as PrivateSpaceInstallTask, completion as Continuation<Any?>, 17)
            18 -> ResumableLambdaOrphans(captured as PendingTask, completion as Continuation<Any?>, 18)
            19 -> ResumableLambdaOrphans(captured as SurveyPrompt, completion as Continuation<Any?>, 19)
            20 -> ResumableLambdaOrphans(captured as InteractionTracker, completion as Continuation<Any?>, 20)
            21 -> ResumableLambdaOrphans(captured as ScopedSession, completion as Continuation<Any?>, 21)
            22 -> ResumableLambdaOrphans(captured as BackgroundTaskImpl, completion as Continuation<Any?>, 22)
            23 -> ResumableLambdaOrphans(captured as PollingController, completion as Continuation<Any?>, 23)
            24 -> ResumableLambdaOrphans(captured as StartupCoordinator, completion as Continuation<Any?>, 24)
            else -> ResumableLambdaOrphans(captured as BackgroundWorker, completion as Continuation<Any?>, 25)
        }
    }
}
