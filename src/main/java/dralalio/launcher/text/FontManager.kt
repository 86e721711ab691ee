/*
 * Builds the launcher's text font set from the stored font type and publishes it, and records the
 * user's choice of a built-in, imported or downloaded font. loadFontSet turns the stored type into
 * a set, keeps it in cachedFontSet and emits it on fontTypeFlow, which FontSetCache wraps. Font
 * choices, a change of the main scale preference and the pro state (connectivity.isEnabled) all
 * lead back to a reload. Without blocking mode the reload runs on scope and is followed by
 * remoteFontCache.refresh. In blocking mode the process exits instead, deferred through setVisible
 * while the screen is shown. Downloaded fonts come from fonts/remote when present, otherwise from
 * the downloader, and their measured scales are stored in dispatcher.
 */
package dralalio.launcher.text

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import app.launcher.ActivityHost
import app.launcher.Analytics
import app.launcher.BreakerLifecycle
import app.launcher.ColorSettings
import app.launcher.CustomFontScale
import app.launcher.ErrorLogger
import app.launcher.FeatureFlags
import kotlinx.coroutines.flow.MutableSharedFlow
import app.launcher.FontDownloadResult
import app.launcher.FontLoader
import app.launcher.FontNameResolver
import app.launcher.FontResolverImpl
import app.launcher.FontScaleCalculator
import app.launcher.FontScaleParams
import app.launcher.FontSetCache
import app.launcher.FontSettingsStore
import app.launcher.IconPackCallback
import app.launcher.FontTypeFlow
import app.launcher.PrefsChangeEvent
import app.launcher.RemoteFontDownloader
import app.launcher.FontSet as TextHolder
import app.launcher.TextSource
import app.launcher.TextStyleSpec
import app.launcher.ThemeStore
import app.launcher.TypefaceResources
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.util.exception.ServerConnectionException
import java.io.File
import java.io.FileNotFoundException
import kotlin.io.FileAlreadyExistsException
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The constructor does a full first load, so the stored type and font files are read before the
 * object is returned; init then registers this instance with connectivity and with preferences.
 */
class FontManager(
    private val scope: CoroutineScope,
    private val context: Context,
    @JvmField val preferences: SharedPreferences,
    private val dispatcher: FontSettingsStore,
    private val downloader: RemoteFontDownloader,
    private val remoteFontCache: ActivityHost,
    private val connectivity: ColorSettings,
    private val customFontSource: ThemeStore,
) : TextSource, IconPackCallback,
    BreakerLifecycle,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Imported fonts sit here or in no-backup. loadFontSet checks this directory first, so a name
     * present in both resolves to this copy.
     */
    @JvmField val fontsDir = File(context.filesDir, "fonts")
    private val noBackupDir = File(fontsDir, "no-backup")
    /**
     * Downloaded fonts are kept under font.fileName(); loadRemoteFontFile reuses a file found here
     * instead of downloading it again.
     */
    private val remoteDir = File(fontsDir, "remote")

    // The last set is replayed: the font chooser draws the downloaded font's name in it (FontSetCache.toSpec).
    private val fontTypeFlow: FontTypeFlow = MutableSharedFlow(1, 1)

    val remoteFontSetCache = FontSetCache(fontTypeFlow)
    private val systemFonts = FontResolverImpl(context)
    /**
     * Reference typeface against which FontScaleCalculator measures every other typeface
     * (saveFontScale, measureFontScale).
     */
    private val defaultTypeface = TypefaceResources.load(
        context,
        R.font.josefin_sans_regular,
    )

    /**
     * Set by each loadFontSet before the set is emitted; it is null only until the first load in
     * init returns.
     */
    @JvmField var cachedFontSet: TextHolder? = null

    companion object {
        /** Builds and publishes the font set of the stored font type (see loadFontSet). */
        @JvmStatic
        suspend fun resolveFontSet(manager: FontManager) = manager.loadFontSet()

        /** Downloads a remote font's file and measures it (see downloadFontFile). */
        @JvmStatic
        suspend fun fetchRemoteFont(manager: FontManager, font: RemoteFont): Any? = manager.downloadFontFile(font)
    }

    /**
     * Read once at construction; it chooses between an in-place reload and a process restart for
     * font changes.
     */
    private val blocking = FeatureFlags.blockingEnabled
    /**
     * Set when a change arrives in blocking mode while visible; setVisible(false) then restarts
     * the process.
     */
    private var pendingRestart = false
    /** The latest downloaded font pick ([selectRemoteFont]): an earlier pick whose download ends after it was made is not stored. */
    private var remotePick: Any? = null
    private var visible = false

    init {
        // Blocks the constructing thread until the first set exists. For type 4 with no local file
        // this includes a network download.
        runBlocking {
            loadFontSet()
        }
        // Listeners are added only after the first set is built, so no change notification can
        // start a reload before it.
        connectivity.addListener(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Every branch yields a non-null set. Types 1 and 4 fall back to the resource set and rewrite
     * the stored type to 3 when their font cannot be loaded.
     */
    private suspend fun loadFontSet() {
        val fontSet: TextHolder = when (getFontType()) {
            0 -> defaultFontSet()
            1 -> {
                val customFontFileName = preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
                val customFontSet = if (customFontFileName != null) {
                    // A stored name with no file in either directory gives a null set and the type
                    // 3 fallback below.
                    val customFontFile = File(fontsDir, customFontFileName).takeIf { it.exists() }
                        ?: File(noBackupDir, customFontFileName).takeIf { it.exists() }
                    if (customFontFile != null) {
                        // Each stored per-font scale is multiplied by the main scale: with main
                        // 1.2 and FONT_SCALE 0.9, regular and bold text use 1.08.
                        val mainScale = getMainFontScale()
                        val storedFontScale = preferences.getFloat("dralalio.launcher.key.FONT_SCALE", 1f)
                        val storedAlphabetScale = preferences.getFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 1f)
                        val storedClockScale = preferences.getFloat("dralalio.launcher.key.FONT_SCALE_CLOCK", 1f)
                        val fontScale = storedFontScale * mainScale
                        val alphabetScale = storedAlphabetScale * mainScale
                        val clockScale = storedClockScale * mainScale
                        val typeface = FontLoader.loadTypeface(customFontFile)
                        // A file that FontLoader cannot read also ends in the type 3 fallback.
                        if (typeface != null) {
                            val boldTypeface = Typeface.create(typeface, Typeface.BOLD)
                            val regular = TextStyleSpec(typeface, fontScale)
                            val uppercase = TextStyleSpec(typeface, alphabetScale)
                            val clock = TextStyleSpec(typeface, clockScale)
                            val bold = TextStyleSpec(boldTypeface, fontScale)
                            // Hybrid mode keeps the system typeface for the primary text
                            val primary = if (preferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true)) {
                                try {
                                    TextStyleSpec(systemFonts.systemTypeface(), mainScale)
                                } catch (e: Resources.NotFoundException) {
                                    ErrorLogger.log(e)
                                    regular
                                }
                            } else {
                                regular
                            }
                            // The clock slot takes the regular style at fontScale; only
                            // clockSecondary uses the clock scale.
                            TextHolder(
                                primary = primary,
                                small = regular,
                                clock = regular,
                                bold = bold,
                                uppercase = uppercase,
                                clockSecondary = clock,
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Storing 3 keeps later loads from retrying the missing font. Without pro,
                // getFontType reads a stored 3 back as 2.
                customFontSet ?: run {
                    setFontType(3)
                    resourceFontSet()
                }
            }
            // All five loads share one try block, so a single missing resource drops the whole set
            // to defaultFontSet.
            2 -> try {
                val scale = getMainFontScale()
                val resolver = systemFonts.context
                val josefin = TextStyleSpec(TypefaceResources.load(resolver, R.font.josefin_sans), scale)
                val system = TextStyleSpec(systemFonts.systemTypeface(), scale)
                val workSans = TextStyleSpec(TypefaceResources.load(resolver, R.font.work_sans_medium), scale)
                val bold = TextStyleSpec(TypefaceResources.load(resolver, R.font.josefin_sans_bold), scale)
                val light = TextStyleSpec(TypefaceResources.load(resolver, R.font.josefin_sans_light), scale)
                TextHolder(
                    primary = system,
                    small = workSans,
                    clock = josefin,
                    bold = bold,
                    uppercase = josefin,
                    clockSecondary = system,
                    accent = light,
                )
            } catch (e: Resources.NotFoundException) {
                ErrorLogger.log(e)
                defaultFontSet()
            }
            3 -> resourceFontSet()
            // Null means no stored remote id or a failed fetch or download; the stored type then
            // becomes 3.
            4 -> loadRemoteFontSet() ?: run {
                setFontType(3)
                resourceFontSet()
            }
            else -> throw SwitchCaseException(getFontType())
        }
        // cachedFontSet is assigned before the emit, so a collector that reads cachedFontSet sees
        // the new set.
        cachedFontSet = fontSet
        fontTypeFlow.tryEmit(cachedFontSet)
    }

    /**
     * In blocking mode, a restart deferred by notifyFontChanged runs here once the screen is no
     * longer visible.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (blocking && !visible && pendingRestart) {
            preferences.edit().commit()
            exitProcess(0)
        }
    }

    /**
     * Runs on the IO dispatcher. A usable local file wins; otherwise the font is downloaded, and a
     * download failure comes back as a failed Result rather than an exception.
     */
    override suspend fun fetchFontFile(font: RemoteFont): Result<FontDownloadResult> {
        return withContext(Dispatchers.IO) {
            loadRemoteFontFile(font)?.let { Result.success(it) } ?: downloadFontFile(font)
        }
    }

    /** [fetchFontFile] under its plain JVM name, which ResultContinuation4 re-enters (it boxes the raw result). */
    @JvmName("fetchFontFile") suspend fun fetchFontFileUnmangled(font: RemoteFont): Result<FontDownloadResult> = fetchFontFile(font)

    @Throws(FileAlreadyExistsException::class)
    private suspend fun downloadFontFile(font: RemoteFont): Result<FontDownloadResult> {
        // The target file has the same name that loadRemoteFontFile looks for, so a later fetch
        // reuses it.
        val file = File(remoteDir, font.fileName())
        val downloadUrl = "fonts/${font.id}/${font.variant}.ttf"
        val downloadResult = downloader.downloadFile(downloadUrl, file, true)
        val downloadError = downloadResult.exceptionOrNull()
        if (downloadError != null) {
            return Result.failure(downloadError as ServerConnectionException)
        }

        // A download that reports success but leaves no file is turned into FileNotFoundException.
        val typefaceResult: Result<Typeface> = if (!file.exists()) {
            Result.failure(FileNotFoundException())
        } else {
            runCatching {
                // A returned Typeface.DEFAULT counts as a failed load, like any exception caught
                // by runCatching.
                checkNotNull(Typeface.createFromFile(file).takeIf { it != Typeface.DEFAULT }) {
                    "Failed to load typeface"
                }
            }
        }
        // The return inside getOrElse leaves downloadFontFile with the failure.
        val typeface = typefaceResult.getOrElse { e ->
            return Result.failure(e)
        }

        // Measuring also stores the scales in dispatcher, where loadRemoteFontFile finds them by
        // id and variant.
        val fontScale = measureFontScale(font, typeface)
        val result = FontDownloadResult(
            font = font,
            typefaceFile = file,
            typeface = typeface,
            scale = fontScale,
        )
        return Result.success(result)
    }

    /** The imported font files, in fonts/ and fonts/no-backup/ where loadFontSet looks for them. */
    fun customFontFiles(): List<File> =
        listOf(fontsDir, noBackupDir).flatMap { dir -> dir.listFiles()?.filter { it.isFile }.orEmpty() }

    /**
     * Multiplies every style's size; the default is 1 when the preference was never written.
     */
    fun getMainFontScale(): Float {
        return preferences.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1f)
    }

    /**
     * Reacts only when the event reports enabled and the type is 1, 3 or 4. Without blocking mode
     * it reuses notifyFontChanged; in blocking mode it reloads in place instead of restarting.
     */
    override fun onChanged(hcp: PrefsChangeEvent) {
        // Only types 1, 3 and 4 are reloaded when pro is unlocked, because
        // isFontTypeSupported rejects them or makes them conditional without pro.
        if (hcp.enabled && getFontType() in intArrayOf(3, 1, 4)) {
            if (!blocking) {
                notifyFontChanged()
            } else {
                // A restart would start unpaid again (the licence reads Pro once the store answers, after
                // the start built its set): the set is built again with Pro, and the open screens are made again with it.
                scope.launch { loadFontSet(); remoteFontCache.refresh(scope) }
            }
        }
    }

    /**
     * Returns true only when the newly measured scales differ from the stored ones and were
     * written. apply() updates the in-memory values at once, so a following reload reads them.
     */
    fun saveFontScale(typeface: Typeface?): Boolean {
        val fontScale = FontScaleCalculator.calculate(typeface, defaultTypeface)
        val oldFontScale = CustomFontScale(
            preferences.getFloat("dralalio.launcher.key.FONT_SCALE", 1f),
            preferences.getFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 1f),
            preferences.getFloat("dralalio.launcher.key.FONT_SCALE_CLOCK", 1f),
        )
        if (fontScale != oldFontScale) {
            preferences.edit()
                .putFloat("dralalio.launcher.key.FONT_SCALE", fontScale.fontScale)
                .putFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", fontScale.alphabetScale)
                .putFloat("dralalio.launcher.key.FONT_SCALE_CLOCK", fontScale.clockScale)
                .apply()
            return true
        }
        return false
    }

    /**
     * Built from system typefaces only, all at the main scale and with no accent style; used as
     * the last fallback when resource fonts are missing.
     */
    fun defaultFontSet(): TextHolder {
        val scale = getMainFontScale()
        val typeface = systemFonts.defaultTypeface
        val regular = TextStyleSpec(typeface, scale)
        val light = TextStyleSpec(systemFonts.lightTypeface(), scale)

        return TextHolder(
            primary = regular,
            small = regular,
            clock = regular,
            bold = TextStyleSpec(systemFonts.mediumTypeface(), scale),
            uppercase = regular,
            clockSecondary = light,
        )
    }

    /**
     * Three paths: an async reload plus screen refresh, an immediate process exit when in blocking
     * mode and not visible, or a deferred restart flagged for setVisible.
     */
    fun notifyFontChanged() {
        if (!blocking) {
            scope.launch {
                loadFontSet()
                // Nothing restyles the open screens' text in place: they are made again with the new set.
                remoteFontCache.refresh(scope)
            }
        } else if (!visible) {
            // In blocking mode a font change is applied by restarting the process
            preferences.edit().commit()
            // The editor is committed synchronously just before exitProcess(0) ends the process.
            exitProcess(0)
        } else {
            // Picked up by setVisible(false).
            pendingRestart = true
        }
    }

    /** The stored font type (see getFontType), which is the built-in font's id. */
    fun selectedFontId(): Int = getFontType()

    /** Stores a built-in font by its id, its font type (see setFontType). */
    fun selectFont(fontId: Int) = setFontType(fontId)

    /** The display name of the stored downloaded font (font type 4). */
    val remoteFontName: String
        get() {
            // Throws IllegalStateException when no downloaded font is stored.
            val remoteFontId = preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null)
                ?: error("Required value was null.")
            return FontNameResolver.getFontDisplayName(context, RemoteFont.parse(remoteFontId).id)
        }

    /**
     * Writes the type with apply(), which callers follow with notifyFontChanged; FONT_TYPE is not
     * a key that onSharedPreferenceChanged reloads on.
     */
    fun setFontType(type: Int) {
        isFontTypeSupported(getFontType())
        preferences.edit()
            .putInt("dralalio.launcher.key.FONT_TYPE", type)
            .apply()
    }

    /**
     * Missing or unsupported stored types fall back to 2. This includes types 1 and 3
     * without pro, and type 4 without pro and with no theme loaded.
     */
    fun getFontType(): Int {
        // Missing defaults to 2. Example: a stored 4 without pro and with no theme loaded reads as
        // 2.
        val fontType = preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2)
        return if (isFontTypeSupported(fontType)) {
            fontType
        } else {
            2
        }
    }

    /**
     * Scales are measured against defaultTypeface and stored in dispatcher under the font's id and
     * variant before being returned.
     */
    suspend fun measureFontScale(font: RemoteFont, typeface: Typeface): CustomFontScale {
        val fontScale = FontScaleCalculator.calculate(typeface, defaultTypeface)
        dispatcher.insert(
            FontScaleParams(
                font.id,
                font.variant,
                fontScale.fontScale,
                fontScale.alphabetScale,
                fontScale.clockScale
            )
        )
        return fontScale
    }

    /**
     * With pro, every type is accepted without checking the value. Without pro, an unknown type
     * throws SwitchCaseException.
     */
    fun isFontTypeSupported(fontType: Int): Boolean {
        // With pro every value returns true, including types outside 0 to 4.
        if (connectivity.isEnabled) {
            return true
        }
        return when (fontType) {
            0, 2 -> true
            1, 3 -> false
            // Type 4 depends on ThemeStore.loadTheme returning non-null each time this is called.
            4 -> customFontSource.loadTheme() != null
            else -> throw SwitchCaseException(fontType)
        }
    }

    /**
     * Josefin resource fonts with a system primary. As in type 2, any missing resource in the
     * single try switches the whole set to defaultFontSet.
     */
    fun resourceFontSet(): TextHolder {
        try {
            val scale = getMainFontScale()
            val resolver = systemFonts.context

            val regular = TextStyleSpec(TypefaceResources.load(resolver, R.font.josefin_sans_regular), scale)
            val josefin = TextStyleSpec(TypefaceResources.load(resolver, R.font.josefin_sans), scale)
            val system = TextStyleSpec(systemFonts.systemTypeface(), scale)
            val bold = TextStyleSpec(TypefaceResources.load(resolver, R.font.josefin_sans_bold), scale)
            val light = TextStyleSpec(TypefaceResources.load(resolver, R.font.josefin_sans_light), scale)
            return TextHolder(
                primary = system,
                small = josefin,
                clock = josefin,
                bold = bold,
                uppercase = josefin,
                clockSecondary = regular,
                accent = light,
            )
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.log(e)
            return defaultFontSet()
        }
    }

    /**
     * Returns null when the file is absent or unreadable, and fetchFontFile then downloads it.
     * Stored scales are reused; only a font with none stored is measured, which also stores them.
     */
    private suspend fun loadRemoteFontFile(font: RemoteFont): FontDownloadResult? {
        val fontFile = File(remoteDir, font.fileName())
            .takeIf { it.exists() }
            ?: return null
        val typeface = FontLoader.loadTypeface(fontFile) ?: return null
        val measure = dispatcher.getScale(font.id, font.variant)
            ?: measureFontScale(font, typeface)
        return FontDownloadResult(
            font = font,
            typefaceFile = fontFile,
            typeface = typeface,
            scale = measure,
        )
    }

    /**
     * Fetches the font first and throws its failure through getOrThrow. The choice is stored only
     * if this is still the latest pick and type, remote id and custom file name are unchanged
     * since the call began.
     */
    suspend fun selectRemoteFont(font: RemoteFont) {
        val current = { listOf(getFontType(), preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null), preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)) }
        val chosen = current()
        // A fresh object serves as an identity token; a later call replaces it, which the !==
        // check below detects.
        val pick = Any().also { remotePick = it }
        fetchFontFile(font).getOrThrow()
        // A font picked while this one loaded or downloaded (the later pick) stays, a downloaded or another imported one too, whichever download ends first.
        if (remotePick !== pick || chosen != current()) return
        // The id is written before the type so that the reload started by notifyFontChanged finds
        // both.
        preferences.edit()
            .putString("dralalio.launcher.key.REMOTE_FONT_ID", font.toString())
            .apply()
        setFontType(4)
        Analytics.logEvent("font_changed")
        notifyFontChanged()
    }

    /**
     * Requires the file to be in fonts/ or fonts/no-backup/ and requires pro; either failed check
     * throws IllegalArgumentException. The name, the type and then the scales are written before
     * the reload, so it uses the new values.
     */
    fun useCustomFont(file: File, typeface: Typeface?) {
        require(file.parentFile == fontsDir || file.parentFile == noBackupDir)
        require(connectivity.isEnabled)

        try {
            // A failed timestamp update is logged and does not stop the selection.
            file.setLastModified(System.currentTimeMillis())
        } catch (e: SecurityException) {
            ErrorLogger.log(e)
        }
        val name = file.name
        preferences.edit()
            .putString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", name)
            .apply()
        setFontType(1)
        saveFontScale(typeface)
        Analytics.logEvent("font_changed")
        notifyFontChanged()
    }

    /**
     * The parameter shadows the preferences field. Only the main scale key triggers a reload; the
     * other keys this class writes rely on an explicit notifyFontChanged.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == "dralalio.launcher.key.MAIN_FONT_SCALE") {
            notifyFontChanged()
        }
    }

    /**
     * The return inside onSuccess, an inline lambda, leaves the function with the set; a failed
     * fetch falls through to null. With main scale 1.5 and a measured alphabetScale of 0.8, the
     * uppercase style uses 1.2.
     */
    private suspend fun loadRemoteFontSet(): TextHolder? {
        val remoteFontId = preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null) ?: return null
        val font = RemoteFont.parse(remoteFontId)
        fetchFontFile(font)
            .onSuccess { result ->
                val typeface = result.typeface
                val boldTypeface = Typeface.create(typeface, Typeface.BOLD)
                val mainScale = getMainFontScale()
                val fontScale = result.scale.fontScale * mainScale
                val alphabetScale = result.scale.alphabetScale * mainScale
                val clockScale = result.scale.clockScale * mainScale
                val regular = TextStyleSpec(typeface, fontScale)

                return TextHolder(
                    primary = regular,
                    small = regular,
                    clock = regular,
                    bold = TextStyleSpec(boldTypeface, fontScale),
                    uppercase = TextStyleSpec(typeface, alphabetScale),
                    clockSecondary = TextStyleSpec(typeface, clockScale),
                )
            }
        return null
    }

    /**
     * Type 4 throws when no remote id is stored. Types 0, 2 and 3 use string resources; types 1
     * and 4 go through FontNameResolver.
     */
    val fontName: String
        get() {
            val fontType = getFontType()
            val resources = context
            return when (fontType) {
                0 -> resources.getString(R.string.font_name_system)
                1 -> {
                    val fontFileName = preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
                    FontNameResolver.getFontDisplayName(context, fontFileName)
                }
                2 -> {
                    resources.getString(R.string.font_name_default_v2)
                }
                3 -> {
                    resources.getString(R.string.font_family_niagara_pro)
                }
                4 -> {
                    val remoteFontId =
                        preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null)
                            ?: error("Required value was null.")
                    val fontId = RemoteFont.parse(remoteFontId).id
                    FontNameResolver.getFontDisplayName(resources, fontId)
                }

                else -> throw SwitchCaseException(getFontType())
            }
        }
}
