/*
 * Decides which launcher apps a usage breaker treats as leisure and blocks, and controls when view
 * setup runs. filterBlockedApps keeps apps whose classifier labels end in "game" or whose package
 * is in a fixed list, while shouldBlock limits blocking to primary-user AppItem2 entries outside
 * the private space. onViewCreated turns the breaker's preference off when nothing is selected and
 * otherwise runs the parent's setup either directly or inside a coroutine. When enabled,
 * onBackPressed opens settings and resets the shared store instead of doing normal back handling.
 */
package app.launcher

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.launch

/**
 * The snapshot from eventDaoProvider, the constant 1 and application go straight to
 * AppOrderController; enabled only affects back handling, and wellbeingState must be a
 * UsageReportManager at runtime for the cast in onViewCreated to succeed.
 */
class UsageBreakerFragment(
    val enabled: Boolean,
    val usageSource: UsageWatcher,
    val wellbeingState: BrowserStateSource,
    val classifier: PageTitleClassifier,
    eventDaoProvider: EventDaoProvider,
    application: Application
) : AppOrderController(
    eventDaoProvider.snapshot,
    1,
    application,
) {

    /**
     * Cleared inside a store coroutine when a back press arrives while it is true and the breaker
     * is enabled.
     */
    var promptPending = false
    /**
     * Exactly one category, built from the leisure title and description string resources with
     * this controller's context.
     */
    override val categories = listOf(
        CategoryItem(
            context,
            R.string.app_category_leisure,
            R.string.app_category_leisure_selection_description
        )
    )

    override fun onViewCreated(view: View) {
        // With no selection the breaker is switched off in preferences and the parent setup runs
        // at once, so the opt-in and prompt checks below are skipped.
        if (selectedItems.isEmpty()) {
            preferences.putBooleanPref("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false)
            super.onViewCreated(view)
            return
        }

        // The cast throws ClassCastException for any other BrowserStateSource. A missing dismissal
        // timestamp defaults to 0, so the elapsed time equals the current epoch time and the
        // prompt counts as due.
        val optedIn = (wellbeingState as UsageReportManager).isWellbeingOptIn()
        // 31_536_000_000 ms is 365 days
        val promptDue = System.currentTimeMillis() - preferences.getLong(
            "dralalio.launcher.key.WELLBEING_INITIATIVE_JOIN_PROMPT_DISMISSED_TIMESTAMP",
            0
        ) >= 31_536_000_000L

        // Both branches call super.onViewCreated exactly once; only when the user has not opted in
        // and the prompt is due does the call run as a coroutine on scope instead of directly, so
        // its timing then follows scope's dispatcher.
        if (!optedIn && promptDue) {
            scope.launch {
                super.onViewCreated(view)
            }
        } else {
            super.onViewCreated(view)
        }
    }

    /**
     * Any AppItem that is not an AppItem2 yields false whatever its other flags, as does a
     * private-space or non-primary-user item.
     */
    override fun shouldBlock(
        item: AppItem,
    ) = !item.isPrivateSpace && item is AppItem2 && item.isPrimaryUser

    override fun onBackPressed(): Boolean {
        // When enabled, the back press is always consumed by returning true, and the parent's back
        // handling never runs.
        if (enabled) {
            SettingsActivity.openSettings(context, null)

            store.reset()

            if (promptPending) {
                store.launch {
                    promptPending = false
                }
            }

            return true
        }

        return super.onBackPressed()
    }

    override suspend fun filterBlockedApps(
        apps: ArrayList<AppItem>,
    ): List<AppItem> {
        val blocked = ArrayList<AppItem>()

        // Exact, case-sensitive match against a fixed set of package names, so a listed package is
        // blocked even when none of its labels ends in "game".
        fun isReclassified(packageName: String): Boolean {
            return when (packageName) {
                "com.instagram.android",
                "reddit.news",
                "com.zhiliaoapp.musically",
                "exampledev.youtube",
                "com.google.android.youtube",
                "ml.sampledev.infinityforreddit",
                "ml.sampledev.infinityforreddit.plus",
                "com.myinsta.android",
                "com.reddit.frontpage",
                "com.facebook.katana",
                "com.janedoe.reddit_sync",
                "com.android.youtube.premium",
                "com.instapro2.android",
                "com.instapro.android",
                "com.twitter.android",
                "cc.honista.app",
                "org.exampleuser.tubular",
                "xyz.blueskyweb.app",
                "com.futo.platformplayer",
                "com.qidian.QDReader",
                "com.ninegag.android.app",
                "com.bilibili.app.in",
                "com.xingin.xhs",
                "com.mobile.legends",
                "app.vger.voyager",
                "com.johndoe.reddit",
                "by.green.tuber",
                "com.dreamgames.royalkingdom",
                "com.supercell.clashroyale",
                "com.dts.freefireth",
                "eu.kanade.tachiyomi.sy",
                "com.supercell.clashofclans",
                "com.netease.newspike",
                "com.access_company.android.sh_jumpplus",
                "com.brave.browser",
                "com.radolyn.ayugram",
                "com.tumblr",
                "com.supercell.brawlstars",
                "jp.konami.pesam",
                "com.kwai.video",
                "com.gabama.monopostolite",
                "org.ironfoxoss.ironfox",
                "SampleDev1.NewPipeEnhanced",
                "ai.socialapps.speakmaster",
                "org.mozilla.firefox",
                "eu.kanade.tachiyomi.j2k",
                "com.shopee.ph",
                "co.feeld",
                "com.vk.vkvideo",
                "com.super_toki.giraffe",
                "com.snapchat.android",
                "org.mozilla.firefox_beta",
                "com.shopee.th",
                "air.com.ubisoft.brawl.halla.platform.fighting.action.pvp",
                "com.habby.capybara",
                "com.ea.game.pvz2_row",
                "app.mihon",
                "com.plebstr.client",
                "com.RedNexusGamesInc.Peglin",
                "jp.konami.masterduel",
                "com.levelinfinite.sgameGlobal",
                "com.nekki.shadowfight2.paid",
                "com.dts.freefiremax",
                "com.loadcomplete.aichainsaw",
                "com.nvsgames.snap",
                "com.shopee.my",
                "com.kiwibrowser.browser",
                "mark.via.gp",
                "co.hinge.app",
                "com.vivaldi.browser",
                "com.alexsample.harmonichackernews",
                "com.playstack.balatro.android",
                "com.whatsapp",
                "com.auxbrain.egginc",
                "com.miHoYo.GenshinImpact",
                "ee.dustland.android.solitaire",
                "jp.pokemon.pokemontcgp",
                "com.habby.archero",
                "com.tencent.tmgp.sgame",
                "com.ea.gp.fifamobile",
                "com.devsisters.ck",
                "com.rapidfiregames.backpackbrawl",
                "com.GalacticSlice.OneBitAdventure",
                "com.kurogame.wutheringwaves.global",
                "com.hsv.freeadblockerbrowser",
                "com.gof.global",
                "com.activision.callofduty.shooter",
                "be.vrt.vrtnu",
                "com.grumpyrhinogames.necromerger",
                "com.anilab.android",
                "com.world.youcinemobile",
                "com.gameloft.android.ANMP.GloftA9HM",
                "com.playstrom.hero.tower",
                "ai.character.app",
                "org.adblockplus.browser",
                "com.Samplename.Messenger.external",
                "com.ChillyRoom.DungeonShooter",
                "com.pronetis.ironball2",
                "mu.note",
                "com.gamestar.pianoperfect" -> true

                else -> false
            }
        }

        // Each input app is tested once and added at most once, so duplicates in apps stay
        // duplicates in the result.
        for (app in apps) {
            val packageName = app.itemInfo.packageName
            // endsWith is case-sensitive, so a label "puzzle game" matches while "Game" or "games"
            // does not; the package list is consulted only when no label matches.
            val categories = classifier.collectAppCategories(
                packageName,
                CategorySource.SOURCE_LABELS
            )

            // Any category label ending in "game" marks the app as leisure
            if (categories.any { it.endsWith("game") } || isReclassified(packageName)) {
                blocked.add(app)
            }
        }

        // The result is a new list sorted with AppItem.LEVEL_SEVENTEEN, so its order does not depend on
        // the order of apps. The input list is never modified.
        return blocked.sortedWith(AppItem.LEVEL_SEVENTEEN)
    }
}
