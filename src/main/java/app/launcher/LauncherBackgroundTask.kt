/*
 * Runs several unrelated launcher background jobs as one hand-written coroutine state machine. The
 * integer variant picks the job, and label records which suspension point to resume at. The jobs
 * include opening an item, exporting an APK to Downloads, creating a shortcut, confirming and
 * deleting a user item, building a week of per-app usage, restoring a backup archive, writing a
 * backup to a stream, refreshing a shortcut, applying a picked font and loading an icon. create
 * copies the captured value and receiver into a fresh instance, and invoke starts that instance
 * with a success Unit. Each later resume calls invokeSuspend again with the result of the last
 * suspended call, so any value needed after a suspension is parked in receiver, because locals do
 * not survive between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.UserHandle
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.PathInterpolator
import androidx.room.util.performBlocking

import dralalio.launcher.R
import dralalio.launcher.backup.BackupException
import dralalio.launcher.backup.BackupFileInfo
import dralalio.launcher.savesystem.Database
import dralalio.launcher.text.FontManager
import dralalio.launcher.text.FontPickerModel
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.usage.stats.UnknownAppUseException
import dralalio.launcher.util.SwitchCaseException

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.util.Calendar
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipInputStream

import javax.crypto.CipherInputStream

import kotlinx.serialization.SerializationException
import kotlin.Lazy
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend blocks of the launcher; [variant] selects which block runs.
 */
class LauncherBackgroundTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the current variant. It is 0 on the first run and is set just before
     * each suspending call, so the next invokeSuspend skips to the code after that call. Any value
     * the variant does not expect throws IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Chooses the job inside invokeSuspend and the constructor shape in create. It is fixed for
     * the life of the instance.
     */
    @JvmField
    val variant: Int

    /**
     * Value fixed at construction whose type depends on the variant, for example a File for 2, a
     * Uri for 10, or an ItemActionController for 4 and 6.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Leaves receiver null. create uses this form for variants 4 and 6, which read only captured,
     * and for the variants that then take receiver from the invoke argument. The arity 2 passed to
     * super matches Function2.
     */
    constructor(captured: Any?, continuation: Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.captured = captured
    }

    /**
     * Used when the job needs both a receiver object, such as an ItemActionController or
     * BackupRunner, and a captured value. create forwards the current receiver through this form
     * for most variants.
     */
    constructor(receiver: Any?, captured: Any?, continuation: Continuation<Any?>?, variant: Int) :
        super(2, continuation) {
        this.variant = variant
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Variant 28 asks the shortcut helper of the PrivateSpaceSettings in receiver to refresh the
     * captured CheckItem. It returns COROUTINE_SUSPENDED if the helper suspends. On resume at
     * label 1 it only rethrows any failure and returns Unit.
     */
    private fun invokeRefresh(result: Any?): Any? {
        when (label) {
            0 -> {
                Result<Any?>(result).throwOnFailure()
                val shortcutHelper = (receiver as PrivateSpaceSettings).shortcutHelper
                val shortcut = captured as CheckItem
                // Set before the call so that, if refresh suspends, the resumed call lands in
                // branch 1 instead of refreshing a second time.
                label = 1
                val outcome = shortcutHelper.refresh(shortcut, this)
                val suspended: Any = COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> Result<Any?>(result).throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Entry for every run and resume: dispatches first on variant, then on label within it. Each
     * branch either stores the next label and returns COROUTINE_SUSPENDED, or finishes with Unit
     * or a job-specific result. Variants not listed here fall through to the icon-loading block at
     * the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit: Any = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (variant) {
            // Opens the captured item through the controller's opener with its host and launch
            // options, passing this continuation so the open may suspend.
            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val controller = receiver as ItemActionController
                        val opener = controller.opener
                        val item = captured as LauncherItem
                        val host = controller.host
                        val options = controller.launchOptions
                        label = 1
                        if (opener.open(item, host, options, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Copies the captured File into Downloads on the IO dispatcher, then opens the system
            // downloads view. The view is started only after the copy has returned, either
            // directly or on resume at label 1.
            2 -> {
                val controller = receiver as ItemActionController
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val context = controller.context
                        // The saved name is the app label plus .apk, so a label of Notes gives
                        // Notes.apk.
                        val fileName = TextJoin.concat(controller.appItem.label, ".apk")
                        val copyBlock = ItemLoadingLambda(captured as File, null, 21)
                        label = 1
                        Dispatchers.IO
                        if (ContextSwitch.withContext(
                                Dispatchers.IO,
                                LauncherLoadTask(context, fileName, MediaDirectory.DOWNLOADS, null, copyBlock) as (Any?, Any?) -> Any?,
                                this
                            ) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ActivityStarter.start(Intent("android.intent.action.VIEW_DOWNLOADS"), controller.context, null)
                return unit
            }
            // Creates a shortcut for the controller's app item if the helper reports support. The
            // sortKey ordinal of the action picks the path: ordinal 30 creates it with false and
            // ends, ordinal 9 either posts a confirmation dialog or creates it with true and
            // scrolls to the result, and any other ordinal throws SwitchCaseException. Labels 1 to
            // 3 mark the resumes after the support check and after the two create calls.
            3 -> {
                val action = captured as LayoutTypeItem
                val controller = receiver as ItemActionController
                val created = run created@{
                    val supported: Any?
                    when (label) {
                        0 -> {
                            result.throwOnFailure()
                            val shortcutHelper = controller.shortcutHelper
                            label = 1
                            supported = shortcutHelper.isSupported(this)
                            if (supported === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            result.throwOnFailure()
                            supported = result.value
                        }
                        2 -> {
                            result.throwOnFailure()
                            // Resume after the create-with-true call. Its result leaves the run
                            // block and goes on to the scroll step.
                            return@created result.value
                        }
                        3 -> {
                            result.throwOnFailure()
                            // Resume after the create-with-false call, which has nothing after it.
                            return unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Without shortcut support the job ends with no dialog and no shortcut.
                    if (!(supported as Boolean)) {
                        return unit
                    }
                    val ordinal = action.sortKey.ordinal
                    if (ordinal != 9) {
                        if (ordinal != 30) {
                            throw SwitchCaseException(action.sortKey)
                        }
                        val shortcutHelper = controller.shortcutHelper
                        val item = controller.appItem
                        label = 3
                        if (shortcutHelper.createShortcut(item, false, this) !== suspended) {
                            return unit
                        }
                        return suspended
                    }
                    val item = controller.appItem
                    // A CheckItem that requires confirmation gets a dialog instead, unless the
                    // stored settings show the hint was dismissed. The request is posted and not
                    // awaited, so the job returns at once.
                    if (item is CheckItem
                        && item.requiresConfirmation()
                        && !(controller.settings as SettingsStore).current().hintDismissed) {
                        val dialogLauncher = controller.dialogLauncher
                        val request = DialogRequest(1)
                        val dispatcher = dialogLauncher.dispatcher
                        val dispatchAction = DispatchAction(25, dialogLauncher, request)
                        (dispatcher as EventDispatcher).post(dispatchAction)
                        return unit
                    }
                    val shortcutHelper = controller.shortcutHelper
                    val target = controller.appItem
                    label = 2
                    val pending = shortcutHelper.createShortcut(target, true, this)
                    if (pending === suspended) {
                        return suspended
                    }
                    pending
                }
                // A null result means no shortcut was made, so no scroll happens.
                val shortcut = created as CheckItem?
                if (shortcut != null) {
                    val presenter = controller.scrollPresenter
                    val anchorInfo = controller.styleLoader.currentScreen
                    presenter.scrollToItem(shortcut, anchorInfo)
                }
                return unit
            }
            // Asks for confirmation to remove the app item and deletes it from the item store only
            // when the answer is true. The item is held in receiver across the suspension, so the
            // resume at label 1 deletes the same record.
            4 -> {
                val controller = captured as ItemActionController
                val userItem: ClassSourceRecord
                val confirmed: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        userItem = controller.appItem as ClassSourceRecord
                        val removalConfirmer = controller.removalConfirmer
                        // Stored before suspending because locals are lost when invokeSuspend
                        // returns.
                        receiver = userItem
                        label = 1
                        confirmed = removalConfirmer.confirm(userItem, this)
                        if (confirmed === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        userItem = receiver as ClassSourceRecord
                        result.throwOnFailure()
                        confirmed = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (confirmed as Boolean) {
                    (controller.itemStore as ItemStore).delete(userItem)
                }
                return unit
            }
            // Builds usage for the last seven days. It first makes a map from package name to
            // enabled app, then queries usage, then builds an AppUsage list for the packages found
            // in the map. The result is Result.success of that list, or Result.failure when the
            // query result holds an exception.
            6 -> {
                val loader = captured as WellbeingSurveyOnboarding
                val appsByPackage: Map<String, AppItem>
                val usage: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val apps = (loader.appRepository as LauncherModel).getNonSpecialSlots()
                        val user: UserHandle = (loader.userProvider as Marker6).myUserHandle
                        val collected = LinkedHashMap<String, AppItem>()
                        val size = apps.size
                        var index = 0
                        while (index < size) {
                            val element = apps[index]
                            index++
                            var app = element as AppItem
                            // Disabled apps are left out of the map, so their usage entries are
                            // dropped later.
                            if (app.isEnabled()) {
                                val packageName = app.itemInfo.packageName
                                if (collected[packageName] != null) {
                                    // A package seen twice is looked up again for the current user.
                                    val found = loader.itemIndex.findAppInfo(AppTarget(packageName, user))
                                    val replacement = if (found is AppItem) found else null
                                    if (replacement != null) {
                                        app = replacement
                                    }
                                }
                                // The last app kept for a package wins. Because LinkedHashMap
                                // keeps its first insertion order, a replaced package keeps its
                                // original position.
                                collected[packageName] = app
                            }
                        }
                        val usageSource = loader.usageSource
                        val calendar = Calendar.getInstance()
                        val now = calendar.timeInMillis
                        // Moves the calendar back seven days, so the query range runs from weekAgo
                        // to now.
                        calendar.add(5, -7)
                        val weekAgo = calendar.timeInMillis
                        val range = TimeRange(weekAgo, now)
                        // The app map is parked in receiver so the resumed call at label 1 can
                        // match usage against it.
                        receiver = collected
                        label = 1
                        usage = (usageSource as UsageSourceImpl).queryUsage(range, null, this)
                        if (usage === suspended) {
                            return suspended
                        }
                        appsByPackage = collected
                    }
                    1 -> {
                        appsByPackage = receiver as LinkedHashMap<String, AppItem>
                        result.throwOnFailure()
                        // The resumed value is itself a Result. Its value is unwrapped so the
                        // check below sees either the usage map or a failure.
                        usage = (result.value as Result<Any?>).value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val error = ResultUtil.exceptionOf(usage)
                if (error == null) {
                    val usages = ArrayList<AppUsage>()
                    // With usage entries for packages a and b and a map holding only a, the list
                    // gets one AppUsage for a, and b is skipped.
                    for (entry in (usage as Map<*, *>).entries) {
                        val packageName = entry.key as String
                        val entryValue = entry.value as UsageSummary
                        val app = appsByPackage[packageName]
                        val appUsage = if (app != null) {
                            val totalTime = entryValue.totalTime
                            val usageTime = UsageTime(totalTime)
                            AppUsage(app, usageTime)
                        } else {
                            null
                        }
                        if (appUsage != null) {
                            usages.add(appUsage)
                        }
                    }
                    return Result.success(usages)
                } else {
                    // The exception is cast to UnknownAppUseException before being wrapped into
                    // the returned failure.
                    val failure = error as UnknownAppUseException
                    val failureBox = FailureBox(failure)
                    return Result.failure<Any?>(failureBox.exception)
                }
            }
            // Works on the BackupRunner in receiver and the Uri in captured. Every step up to
            // reopening the database runs before the only suspension. A resume at label 1
            // therefore just takes the opened Database and updates each stored item.
            10 -> {
                val backup = receiver as BackupRunner
                val databaseProvider = backup.database
                val context = backup.context
                // Restores a backup archive: decrypt, unpack, then replace database, preferences and fonts.
                val opened = run restore@{
                    if (label == 0) {
                        result.throwOnFailure()
                        val cipher = BackupKeySpec(2, false)
                        // The decrypted archive is written to backup.zip in the cache folder,
                        // replacing any earlier copy, and is marked for deletion when the JVM
                        // exits.
                        val archive = File(context.cacheDir, "backup.zip")
                        archive.deleteOnExit()
                        val uri = captured as Uri
                        try {
                            val input: InputStream = checkNotNull(context.contentResolver.openInputStream(uri))
                            input.use { stream ->
                                val decrypted: CipherInputStream = BackupRunner.decryptStream(cipher, stream)
                                decrypted.use { source ->
                                    FileOutputStream(archive).use { target ->
                                        source.copyTo(target)
                                    }
                                }
                            }
                        } catch (e: GeneralSecurityException) {
                            // Both cipher errors and read or write errors surface as
                            // BackupException, so callers handle a single type.
                            throw BackupException(cause = e)
                        } catch (e: IOException) {
                            throw BackupException(cause = e)
                        }
                        val restoreDir = BackupRunner.restoreDir(backup)
                        try {
                            val canonicalPath = restoreDir.canonicalPath
                            ZipInputStream(FileInputStream(archive)).use { zip ->
                                var entry: ZipEntry? = zip.nextEntry
                                while (entry != null) {
                                    val target = File(restoreDir, entry.name)
                                    // Entries must stay inside the restore folder.
                                    val targetPath = target.canonicalPath
                                    // Canonical paths resolve .. and links. With a restore folder
                                    // of /c/r, an entry named ../x becomes /c/x and is rejected.
                                    // The separator suffix stops a sibling such as /c/r2 from
                                    // passing the prefix test.
                                    if (!(targetPath == canonicalPath
                                            || StringMatching.startsWith(targetPath, canonicalPath + File.separator, false))) {
                                        throw BackupException(
                                            cause =
                                            SecurityException("Zip entry is outside of target folder"),
                                        )
                                    }
                                    if (entry.isDirectory) {
                                        target.mkdirs()
                                    } else {
                                        // Parent folders are created first because an archive may
                                        // list a file before its folder entry, or without one.
                                        val parentFile = target.parentFile
                                        if (parentFile != null) {
                                            parentFile.mkdirs()
                                        }
                                        FileOutputStream(target).use { output ->
                                            zip.copyTo(output)
                                        }
                                    }
                                    entry = zip.nextEntry
                                }
                            }
                        } catch (e: ZipException) {
                            throw BackupException(cause = e)
                        } catch (e: IOException) {
                            throw BackupException(cause = e)
                        }
                        val infoFile = File(restoreDir, "backup_info.json")
                        val info = try {
                            backup.json.decodeFromString(BackupFileInfo.serializer(), FileOps.readText(infoFile))
                        } catch (e: SerializationException) {
                            throw BackupException(cause = e)
                        } catch (e: FileNotFoundException) {
                            throw BackupException(cause = e)
                        }
                        // A backup whose recorded appVersion is above 1517 is refused with
                        // BackupException reason 2, before any live file is touched.
                        if (info.appVersion > 1517) {
                            throw BackupException(reason = 2)
                        }
                        val databaseFile = File(restoreDir, "launcher.db")
                        val preferencesFile = File(restoreDir, "preferences.xml")
                        // Both files must be present before anything on disk is replaced.
                        if (!databaseFile.exists()) {
                            throw BackupException("Database file doesn't exist")
                        }
                        if (!preferencesFile.exists()) {
                            throw BackupException("Preferences file doesn't exist")
                        }
                        // Called while the live preferences, fonts and database are still
                        // untouched. Replacing them starts only after it returns.
                        BackupRunner.validateDatabase(backup, databaseFile)
                        // The path is read from the open helper before closing, because the file
                        // is then replaced in place.
                        val databasePath = databaseProvider.openHelper.writableDatabase.path
                            ?: throw IllegalStateException("Database path is null")
                        val currentDatabase = File(databasePath)
                        BackupRunner.copyFile(preferencesFile, BackupRunner.getPreferencesFile(backup), true)
                        val fontsDir = (backup.fontManager as FontManager).fontsDir
                        // Fonts are wiped first, so a backup without a fonts folder leaves the
                        // font folder empty.
                        FileOps.deleteRecursively(fontsDir)
                        val backupFonts = File(restoreDir, "fonts")
                        if (backupFonts.exists()) {
                            FileOps.copyRecursively(backupFonts, fontsDir)
                        }
                        // The database is closed and its -wal and -shm side files are deleted
                        // before the copy. This way SQLite does not apply stale journal data to
                        // the restored file.
                        databaseProvider.close()
                        File(TextJoin.concat(currentDatabase.path, "-wal")).delete()
                        File(TextJoin.concat(currentDatabase.path, "-shm")).delete()
                        BackupRunner.copyFile(databaseFile, currentDatabase, true)
                        val opener = DatabaseOpener(context)
                        // Opening may suspend. label 1 makes the resume hand back the Database
                        // through result.value.
                        label = 1
                        val openBlock: suspend () -> Any? = { opener.open() }
                        val database = openBlock.startCoroutineUninterceptedOrReturn(this)
                        if (database === suspended) {
                            return suspended
                        }
                        return@restore database
                    }
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    result.value
                }
                val database = opened as Database
                val itemDao = database.getFileIndex()
                for (entity in itemDao.listFiles() as List<ResourceEntry>) {
                    // Clears the 0x100 bit on every restored item and writes each item back one at
                    // a time.
                    // heightPx is the flags column of the Widget row (WidgetDao.readAll); 0x100 marks a pending restore.
                    entity.heightPx = entity.heightPx and 0x100.inv()
                    (performBlocking(itemDao.database, false, true, DbAction(9, itemDao, entity)) as Number)
                        .toLong()
                }
                // Closes the reopened database once every item has been written back.
                database.close()
                return unit
            }
            // Writes the backup into the OutputStream held in receiver, on the IO dispatcher.
            // receiver is cleared before suspending, after which the instance no longer refers to
            // the stream.
            12 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val stream = receiver as OutputStream
                        val backupApi = (captured as BackupController).backupApi
                        receiver = null
                        label = 1
                        val backup = backupApi as BackupRunner
                        Dispatchers.IO
                        val outcome = ContextSwitch.withContext(
                            Dispatchers.IO,
                            ItemLoadingLambda(backup, stream, null, 25),
                            this
                        )
                        // This job suspends only when withContext suspends; any finished outcome
                        // is replaced by Unit.
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Variant 28 is handled by invokeRefresh, which takes the raw result value.
            28 -> return invokeRefresh(result.value)
            // Waits 300 ms, then applies the picked font option according to its type. A built-in
            // font is selected, logged and announced. A remote font goes through applyRemote,
            // which may suspend under label 2. A local font is applied directly.
            17 -> {
                val option = receiver as FontOption
                val model = captured as FontPickerModel
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // The delay comes before the current selection is read, so the check below
                        // sees the font chosen after the wait.
                        if (Delays.delayMillis(300L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                when (option) {
                    is BuiltInFontOption -> {
                        val selectedFontId = (model.fontManager as FontManager).selectedFontId()
                        val fontId = option.fontId
                        // Selecting the font that is already chosen does nothing, with no change
                        // or analytics event.
                        if (selectedFontId == fontId) {
                            return unit
                        }
                        val fontManager = model.fontManager as FontManager
                        // The order is select, log the event, notify the font manager, then tell
                        // the model.
                        fontManager.selectFont(fontId)
                        Analytics.logEvent("font_changed")
                        fontManager.notifyFontChanged()
                        model.onFontChanged()
                        return unit
                    }
                    is RemoteFontOption -> {
                        label = 2
                        if (FontPickerModel.applyRemote(model, option, this) !== suspended) {
                            return unit
                        }
                        return suspended
                    }
                    is LocalFontOption -> {
                        FontPickerModel.applyLocal(model, option)
                        return unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any other variant loads the CheckItem's icon using the dialog builder's context.
                // It returns that value directly, whether the load finished at once or after the
                // resume at label 1.
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val item = receiver as CheckItem
                        val context = (captured as DialogBuilder).context
                        label = 1
                        val block: suspend () -> Any? = { item.loadIconAsync(context) }
                        return block.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }

    /**
     * Makes a fresh task through create and starts it with a success Unit. For variants 21 and 22
     * the caller gets COROUTINE_SUSPENDED whatever the first step returned. Other variants return
     * the first step's value.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val task = create(value, continuation as Continuation<Any?>) as LauncherBackgroundTask
        return when (variant) {
            // These blocks never complete normally.
            21, 22 -> {
                task.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Builds the instance that actually runs. For 0, 12, 14, 19, 20 and 24 the invoke argument
     * becomes receiver. Variants 4 and 6 keep only captured. Other variants from 0 to 28 copy this
     * instance's receiver, and any variant outside 0 to 28 is created as variant 29.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0, 12, 14, 19, 20, 24 -> {
                val task = LauncherBackgroundTask(captured, continuation as Continuation<Any?>, variant)
                task.receiver = value
                task
            }
            4, 6 -> LauncherBackgroundTask(captured, continuation as Continuation<Any?>, variant)
            in 0..28 -> LauncherBackgroundTask(receiver, captured, continuation as Continuation<Any?>, variant)
            else -> LauncherBackgroundTask(receiver, captured, continuation as Continuation<Any?>, 29)
        }
    }
}
