@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import dralalio.launcher.ataglance.BasicStyle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Flow collector whose behaviour is selected by caseIndex
class PlayerActionLambda(
    val caseIndex: Int,
    val captured: Any?,
) : FlowCollector<Any?> {
    /**
     * The flow element type is erased to Any?, so each branch casts both value and captured to the
     * types its caseIndex expects; a mismatched pairing fails with ClassCastException on the first
     * emit.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                value as PanelConfig
                val store = captured as AtAGlanceStyleStore
                val styleRepository = store.styleRepository
                val stylePreference = store.stylePreference
                val style = styleRepository.findStyle(stylePreference.get() as String)
                // A missing style, or a serialized style whose content is null, is treated as
                // unusable: the saved preference is cleared and the default style applied.
                if (style == null || style is BasicStyle.Serialized && style.content == null) {
                    stylePreference.set(null)
                    store.applyStyle(store.defaultStyle())
                }
            }
            1 -> {
                val state = captured as BatteryState
                state.battery = value as BatteryStatus
                state.updater.refresh()
            }
            2 -> {
                value as Unit
                val coordinator = captured as ReminderCoordinator
                if (coordinator.state.current() !is IdleState) {
                    ReminderCoordinator.onReminderTimeUpdated(coordinator, true)
                }
            }
            4 -> {
                val dispatcher = value as OnboardingEvent
                val dev = captured as FirstStartFragment
                dev.lastEvent = dispatcher
                // ContentShown moves step 3 to 4 and step 6 to 5; ContentHidden moves 4 or 5 to 6
                // and returns early, so the video-ended check below is skipped.
                if (dispatcher == ContentShownEvent && dev.currentStep == 3) {
                    dev.setCurrentStep(4)
                } else if (dispatcher == ContentShownEvent && dev.currentStep == 6) {
                    dev.setCurrentStep(5)
                } else {
                    if (dispatcher == ContentHiddenEvent) {
                        val step = dev.currentStep
                        if (step == 5 || step == 4) {
                            dev.setCurrentStep(6)
                            return Unit
                        }
                    }
                    // When the video ends on step 5, the clip is replayed from 18000 ms while the
                    // terms are visible; otherwise the flow moves to step 7.
                    if (dispatcher == VideoEndedEvent && dev.currentStep == 5) {
                        if (dev.termsVisible) {
                            val videoPlayer = dev.videoPlayer
                            // seek the current item to 18000 ms, then resume playback
                            val player = videoPlayer.player
                            val itemIndex = player.currentItemIndex()
                            player.verifyThread()
                            if (itemIndex != -1) {
                                ArgumentChecks.checkArgument(itemIndex >= 0)
                                val timeline = player.playbackInfo.timeline
                                // An empty timeline accepts any non-negative index; otherwise the
                                // index must be below windowCount, or no seek happens.
                                if (timeline.isEmpty() || itemIndex < timeline.windowCount()) {
                                    val eventCollector = player.eventCollector
                                    // The seek-start event is only sent when no seek is already
                                    // marked in progress, so back-to-back seeks report it once.
                                    if (!eventCollector.seekInProgress) {
                                        val eventTime = eventCollector.currentEventTime()
                                        eventCollector.seekInProgress = true
                                        eventCollector.sendEvent(eventTime, -1, ListenerAction(15))
                                    }
                                    // One pending acknowledgement is counted before either path;
                                    // the ad path acknowledges it right away through
                                    // addOperationAcks(1), and the other path leaves it to the
                                    // seek update.
                                    player.pendingOperationAcks++
                                    if (player.isPlayingAd()) {
                                        PlayerLog.warn("seekTo ignored because an ad is playing")
                                        val update = PlaybackUpdate(player.playbackInfo)
                                        update.addOperationAcks(1)
                                        val owner = player.updateListener.owner
                                        owner.eventHandler.post(PlayerTask(22, owner, update))
                                    } else {
                                        val playbackInfo = player.playbackInfo
                                        val playbackState = playbackInfo.playbackState
                                        // A ready (3) player, or an ended (4) one with a non-empty
                                        // timeline, is masked as buffering (2) until the seek
                                        // finishes; other states stay as they are.
                                        val newInfo = if (playbackState == 3 ||
                                            (playbackState == 4 && !timeline.isEmpty())
                                        ) {
                                            player.playbackInfo.withPlaybackState(2)
                                        } else {
                                            playbackInfo
                                        }
                                        val previousIndex = player.currentItemIndex()
                                        val maskedInfo = player.maskTimeline(
                                            newInfo,
                                            timeline,
                                            player.periodPosition(timeline, itemIndex, 18000L)
                                        )
                                        val internalPlayer = player.internalPlayer
                                        // The internal player takes the position in microseconds:
                                        // 18000 ms becomes 18,000,000 us.
                                        val positionUs = TimeUnits.msToUs(18000L)
                                        internalPlayer.handler.message(3, SeekTarget(timeline, itemIndex, positionUs))
                                            .send()
                                        player.updatePlaybackInfo(
                                            maskedInfo, 0, true, 1, player.positionUs(maskedInfo),
                                            previousIndex
                                        )
                                    }
                                }
                            }
                            // Playback is resumed even when no seek was sent, for example when
                            // itemIndex is -1.
                            val resumedPlayer = videoPlayer.player
                            resumedPlayer.verifyThread()
                            resumedPlayer.updatePlayWhenReady(1, true)
                        } else {
                            dev.setCurrentStep(7)
                        }
                    }
                }
            }
            5 -> {
                (captured as MutableCollection<Any?>).add(value)
            }
            6 -> {
                val scope = captured as CompletionContinuation
                (scope as SendingCoroutine).channel.send(value ?: FlowSymbols.NULL)
            }
            7 -> {
                (captured as Ref.ObjectRef<Any?>).element = value
                // Stores the first value, then aborts collection with this collector as owner, so
                // the surrounding operator can tell its own abort from one raised by another
                // collector and keep only that first element.
                throw AbortFlowException(owner = this)
            }
            8 -> {
                val holder = value as FeatureListHolder
                val state = captured as FoldingState
                // The flag is true only when at least one feature is non-null; an empty list or an
                // all-null list both give false.
                val newHasFeatures = holder.features.isNotEmpty() && holder.features.any { it != null }
                // Listeners are only reached when the flag actually changes, so repeated equal
                // lists do nothing.
                if (state.hasFeatures != newHasFeatures) {
                    state.hasFeatures = newHasFeatures
                    val items = state.listener.items
                    if (!items.isEmpty()) {
                        val lastIndex = items.size - 1
                        if (lastIndex >= 0) {
                            // any registered listener ends in a NullPointerException
                            Listeners.verify(items[lastIndex])
                            throw NullPointerException()
                        }
                    }
                }
                Unit
            }
            9 -> {
                value as Boolean
                val controller = captured as AppDrawerController
                val actionItem = ItemSelection.selectedItem(
                    (controller.repo as AppRepositoryImpl).store.state
                ) as AppItem?
                if (actionItem is AssistActionItem && actionItem.actionType == 1) {
                    controller.launchInitialLoad()
                }
                Unit
            }
            10 -> {
                val event = value as DragEvent
                val popup = captured as NotificationReplyPopup
                // Ordinals 7 and 8 of DragEvent stop and restore the parent intercepting touches,
                // so the list keeps the gesture while a drag is under way.
                when (event.ordinal) {
                    7 -> {
                        popup.recyclerView.requestDisallowInterceptTouchEvent(true)
                    }
                    8 -> {
                        popup.recyclerView.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {}
                }
                Unit
            }
            11 -> {
                val sites = value as List<String>
                val controller = captured as SearchToolbarController
                // The suggestions are stored before searchIcon() runs, so the icon update sees the
                // new list.
                controller.suggestions = sites
                controller.searchIcon()
            }
            else -> {
                (captured as SignalHolder).ref.set(value as Signal)
            }
        }
        return Unit
    }
}
