/*
 * Packs many unrelated objects into one class: each constructor fixes a kind and fills the untyped
 * slots first to fifth. Each method casts those slots to what its kind put there, so a method only
 * works on an instance built by the matching constructor. The kinds shown include a Firebase
 * component's declared-dependency guard (10), a lazily fetched AndroidX ViewModel (17) and a
 * key-value store with observable holders (11). Others hold WorkManager constraint trackers (14),
 * a timed subtitle tree that yields Media3 cues (16), an icon renderer (2) and Lottie font lookup
 * (6). get() picks what it builds by kind; the other methods do not check kind at all.
 */
package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.UserHandle
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Pair
import android.view.ContextThemeWrapper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dralalio.launcher.R
import dralalio.launcher.util.exception.EntityException
import com.google.firebase.components.DependencyException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Random
import java.util.TreeMap
import java.util.TreeSet
import java.util.WeakHashMap
import java.util.concurrent.Executor
import kotlin.Lazy
import kotlin.reflect.KClass
import androidx.media3.common.text.Cue as SubtitleCue
import androidx.media3.common.text.Cue.Builder as CueBuilder
import androidx.constraintlayout.widget.SharedValues
import androidx.media3.common.util.Util
import com.airbnb.lottie.model.MutablePair
import com.airbnb.lottie.utils.Logger as AnimationLog
import androidx.lifecycle.ViewModelProvider
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.firebase.components.Component as ComponentSpec
import com.google.firebase.components.Dependency as DependencySpec
import com.google.firebase.components.Qualified
import com.google.firebase.events.Publisher as EventPublisher
import com.google.firebase.inject.Provider as DependencyProvider
import androidx.lifecycle.ViewModel as ModelBase
import androidx.lifecycle.ViewModelStore as ModelStore
import androidx.lifecycle.ViewModelProvider.Factory as ModelFactory
import androidx.lifecycle.viewmodel.CreationExtras as ModelExtras

/** A Dagger-style provider slot whose get() makes or returns the value. */
private typealias SlotIndex = javax.inject.Provider<*>

/**
 * kind never changes after construction; casting a slot to another kind's type throws
 * ClassCastException.
 */
class ObjectHolderOrphans: ComponentAccess, ProviderAccess, ScopeAccess, DependencyScope, ValueSupplier, Lazy<Any?> {

    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    var fifth: Any? = null


    constructor(owner: OwnerToken) {
        this.kind = 7

        first = owner
        fourth = EmptyState.INSTANCE
        fifth = EmptyValue.INSTANCE
    }

    // Kind 2, used by renderIcon: three themed wrappers over one context give the stamp stroke
    // (second), the fill (third, chosen by prefersSubtleFill) and the outer stroke (fourth). fifth
    // is the CanvasHolder that renderIcon draws with.
    constructor(context: Context, task: Task) {
        this.kind = 2

        first = task
        second = ContextThemeWrapper(context, R.style.AnyconsStampStroke)
        third = ContextThemeWrapper(context, if (task.prefersSubtleFill()) R.style.AnyconsSubtleMixedFill else R.style.AnyconsMixedFill)
        fourth = ContextThemeWrapper(context, R.style.AnyconsStroke15)
        fifth = CanvasHolder(3)
    }

    // Kind 10: sorts each declared dependency of the component into the set that the matching
    // resolve method checks, and keeps delegate in fifth to serve the requests that pass.
    constructor(spec: ComponentSpec<*>, delegate: DependencyScope) {
        this.kind = 10

        val directTargets = HashSet<ClassArgument>()
        val providerTargets = HashSet<ClassArgument>()
        val deferredTargets = HashSet<ClassArgument>()
        val setTargets = HashSet<ClassArgument>()
        val setProviderTargets = HashSet<ClassArgument>()
        for (dependency in spec.dependencies as Set<DependencySpec>) {
            // Direct injection wins over deferred. A deferred dependency goes to deferredTargets
            // whether or not it is a set, and one that is neither direct nor deferred is a
            // provider request. For example, a direct Set dependency lands in setTargets (fourth,
            // checked by getSlotAt), and a Provider of one type lands in providerTargets (second).
            val injection = if (dependency.isDirectInjection) 0 else if (dependency.isDeferred) 2 else 1
            val type = if (dependency.isSet) 2 else 0
            val isDirect = injection == 0
            val target = dependency.`interface`

            if (isDirect) {
                if (type == 2) {
                    setTargets.add(target)
                } else {
                    directTargets.add(target)
                }
            } else if (injection == 2) {
                deferredTargets.add(target)
            } else if (type == 2) {
                setProviderTargets.add(target)
            } else {
                providerTargets.add(target)
            }
        }
        // A component that publishes events may ask for the Publisher without declaring it,
        // because this line lets resolveClass accept it.
        if (spec.publishedEvents.isNotEmpty()) {
            directTargets.add(Qualified.unqualified(EventPublisher::class.java))
        }
        // These are read-only views that the resolve methods and getSlotAt check, so callers
        // cannot add to them.
        first = Collections.unmodifiableSet(directTargets)
        second = Collections.unmodifiableSet(providerTargets)
        third = Collections.unmodifiableSet(deferredTargets)
        fourth = Collections.unmodifiableSet(setTargets)
        Collections.unmodifiableSet(setProviderTargets)
        fifth = delegate
    }

    // Kind 11: first is a copy of the initial values, so later puts leave the caller's map alone.
    // third and fourth start empty and map keys to value holders that put keeps in step.
    constructor(map: Map<*, *>) {
        kind = 11
        first = LinkedHashMap<Any?, Any?>(map)
        second = LinkedHashMap<Any?, Any?>()
        third = LinkedHashMap<Any?, Any?>()
        fourth = LinkedHashMap<Any?, Any?>()
        fifth = StateSaver(3, this)
    }

    // Kind 17: only the recipe is stored here. fifth stays null until value first builds the
    // ViewModel, and isInitialized reports exactly that.
    constructor(modelClass: KClass<*>, storeFactory: ObjectFactory, factoryFactory: ObjectFactory, extrasFactory: ObjectFactory) {
        kind = 17
        first = modelClass
        second = storeFactory
        third = factoryFactory
        fourth = extrasFactory
    }

    // Kind 14: four WorkManager constraint trackers (charging, battery not low, network state and
    // storage not low). All of them are built on the application context and the given task
    // executor.
    constructor(context: Context, executor: TaskExecutor) {
        kind = 14
        val firstTracker = BatteryChargingTracker(context.applicationContext, executor)
        val secondTracker = BatteryNotLowTracker(context.applicationContext, executor)
        val applicationContext = context.applicationContext
        val networkObserver: ConstraintTracker<NetworkState> = NetworkStateTracker(applicationContext, executor)
        val thirdTracker = StorageNotLowTracker(context.applicationContext, executor)
        first = context
        second = firstTracker
        third = secondTracker
        fourth = networkObserver
        fifth = thirdTracker
    }

    // Kind 16: styles are wrapped read-only, while regions and images are kept as given. second
    // becomes the event times collectEventTimes gathers, ascending and without duplicates because
    // a TreeSet holds them; for example, times 2000, 0 and 2000 give [0, 2000].
    constructor(root: CueNode, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        kind = 16
        first = root
        fourth = regions
        fifth = images
        third = Collections.unmodifiableMap(styles)
        val hashSet = TreeSet<Long>()
        rootTimes(root, hashSet)
        val ls = LongArray(hashSet.size)
        // Fills ls in the set's ascending order; t counts the slots written so far.
        var t = 0
        for (l in hashSet) {
            val t1 = t
            t++
            ls[t1] = l
        }
        second = ls
    }

    // Kind 18: the host goes in first, next to three empty lists; third stays null.
    constructor(host: RegistryHost) {
        kind = 18
        second = ArrayList<Any?>()
        fourth = ArrayList<Any?>()
        fifth = ArrayList<Any?>()
        first = host
    }

    // Kind 3: the lists are copied, so adding through addEntry or addFactory leaves the
    // ComponentLists untouched. Reading the lazy entry lists here forces them to be computed.
    constructor(lists: ComponentLists) {
        kind = 3
        val o: ArrayList<Any?> = ArrayList(lists.entries)
        first = o
        val list: List<*> = lists.mappedEntries
        second = ArrayList<Any?>(list)
        third = ArrayList<Any?>(lists.keyedEntries)
        val arrayList = ArrayList<Any?>()
        // Each typed entry goes into fourth wrapped in an EntryAdapter, and each decoder entry
        // goes into fifth wrapped in a DecoderAdapter.
        for (typedEntry in lists.lazyTypedEntries.value as List<TypedEntry>) {
            arrayList.add(
                EntryAdapter(
                    11,
                    typedEntry
                )
            )
        }
        fourth = arrayList
        val arrayList2 = ArrayList<Any?>()
        for (decoderEntry in lists.lazyDecoderEntries.value as List<DecoderEntry>) {
            arrayList2.add(DecoderAdapter(decoderEntry, 0))
        }
        fifth = arrayList2
    }

    // Kind 6: first is a reusable pair, second and third are empty maps, and fifth is the font
    // file extension. fourth gets the asset manager only when the drawable's callback is a View,
    // whose context supplies the assets; otherwise a warning is logged and fourth stays null.
    constructor(drawableCallback: Drawable.Callback) {
        kind = 6
        first = MutablePair<String>()
        second = HashMap<Any?, Any?>()
        third = HashMap<Any?, Any?>()
        fifth = ".ttf"
        if (drawableCallback !is View) {
            AnimationLog.warning("LottieDrawable must be inside of a view for images to work.")
            fourth = null
            return
        }
        fourth = drawableCallback.context.assets
    }

    private fun rootTimes(root: CueNode, times: TreeSet<Long>) {
        root.collectEventTimes(times, false)
    }

    // Appends to the list in second (kinds 3 and 18 keep an ArrayList there); nothing checks for
    // duplicates.
    fun addEntry(mapper: ItemMapper, modelClass: KClass<*>) {
        (second as ArrayList<TypedEntry>).add(TypedEntry(mapper, modelClass))
    }

    // Appends to the list in fourth, wrapping the factory and its model class in an EntrySupplier
    // of kind 1.
    fun addFactory(factory: FetchFactory, modelClass: KClass<*>) {
        (fourth as ArrayList<EntrySupplier>).add(EntrySupplier(1, factory, modelClass))
    }

    // Kind 11: the value goes into the map first, then each holder registered under the key in
    // third or fourth is updated with it. A key without holders only changes the map, and null is
    // stored like any other value.
    fun put(key: String, value: Any?) {
        (first as LinkedHashMap<String, Any?>)[key] = value
        val holder = (third as LinkedHashMap<String, Any?>)[key] as ValueHolder?
        if (holder != null) {
            (holder as MutableValueHolder).update(value)
        }
        val holder1 = (fourth as LinkedHashMap<String, Any?>)[key] as ValueHolder?
        if (holder1 != null) {
            (holder1 as MutableValueHolder).update(value)
        }
    }

    // Kind 10: a Set dependency is handed to the delegate only when it was declared as a direct
    // set (fourth); anything else throws a DependencyException naming Set<key>.
    override fun getSlotAt(key: ClassArgument): Set<*>? {
        if ((fourth as Set<*>).contains(key)) {
            return (fifth as DependencyScope).getSlotAt(key)
        } else {
            throw DependencyException("Attempting to request an undeclared dependency Set<$key>.")
        }
    }

    // The Class form of getSlotAt, using the class with no qualifier.
    fun getSlotsOf(c: Class<*>): Set<*>? {
        return getSlotAt(Qualified.unqualified(c))
    }

    // result.value is read right after runQuery returns, so only a value the callback stored
    // during that call comes back.
    suspend fun loadSuspending(): Any? {
        val result = ResultRef()
        val runner = third as QueryRunner
        val callback = QueryCallback(7, this, result)
        (runner as DefaultQueryRunner).runQuery(9, callback)
        return result.value
    }

    // Builds a new object on each call from the slots' providers, chosen by kind: 4 gives an
    // EventScheduler, 9 an UploadController, and any other kind a ServiceBundle. Each provider's
    // get() runs on every call, so whether a dependency is shared is up to that provider.
    override fun get(): Any {
        when (kind) {
            4 -> {
                return EventScheduler(
                    (first as SlotIndex).get() as Executor,
                    (second as SlotIndex).get() as BackendSource,
                    (third as CheckScope).get() as CheckScope,
                    (fourth as SlotIndex).get() as EventStorage,
                    (fifth as SlotIndex).get() as StorageGuard
                )
            }
            9 -> {
                (first as SlotIndex).get() as RuntimeContext
                val clock = (second as SlotIndex).get() as TimeClock
                val uploadTarget = (third as SlotIndex).get() as UploadTarget
                val scheduleConfig = (fourth as SlotIndex).get() as ScheduleConfig
                val slotIndex = fifth as SlotIndex
                // UploadController receives a LazyHandle rather than a plain provider, and the
                // fifth provider's get() is not called here.
                val lazyHandle: LazyHandle = if (slotIndex is LazyHandle) {
                    slotIndex
                } else {
                    LazyHandleAdapter(
                        slotIndex
                    )
                }
                return UploadController(
                    clock,
                    uploadTarget,
                    scheduleConfig,
                    lazyHandle
                )
            }
            else -> {
                // first is read through its value rather than through get(), unlike the other four
                // slots.
                return ServiceBundle(
                    (first as ValueWrapper).value as HostContext,
                    (second as SlotIndex).get() as TimeClock,
                    (third as SlotIndex).get() as EventSink,
                    (fourth as SlotIndex).get() as EventPolicy,
                    (fifth as SlotIndex).get() as RuntimeContext
                )
            }
        }
    }

    override fun resolveProviderOf(c: Class<*>): DependencyProvider<*> {
        return resolveProvider(Qualified.unqualified(c))
    }

    fun resolveDeferredOf(c: Class<*>): CheckHolder {
        return resolveDeferred(Qualified.unqualified(c))
    }

    // Kind 17: true once value has cached the ViewModel in fifth.
    override fun isInitialized(): Boolean = fifth != null

    // Kind 17: the first read creates the store, factory and extras from their factories and asks
    // ViewModelProvider for the model. Later reads return the cached model without calling the
    // factories again.
    override val value: Any?
        get() {
        val cached = fifth as ModelBase?
        if (cached == null) {
            val store = (second as ObjectFactory).create() as ModelStore
            val factory = (third as ObjectFactory).create() as ModelFactory
            val extras = (fourth as ObjectFactory).create() as ModelExtras
            val lookup = ViewModelProvider(store, factory, extras)
            val modelClass = first as KClass<*>
            val canonicalName = modelClass.qualifiedName
            if (canonicalName != null) {
                // The key has the same form ViewModelProvider uses when asked by class, so the
                // store hands the same instance to code that asks by class; for a class a.b.Model,
                // the key ends in ":a.b.Model".
                val sb = "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                val model = lookup.get(sb + canonicalName, modelClass.java as Class<ModelBase>)
                fifth = model
                return model
            } else {
                // Local and anonymous classes have no qualified name, so no key can be formed for
                // them.
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
        }
        return cached
    }

    // Kind 10: only classes declared as direct dependencies (first) reach the delegate. For the
    // Publisher, the delegate is still asked, but the caller gets a RestrictedPublisher instead of
    // the delegate's result.
    override fun resolveClass(c: Class<*>): Any? {
        if ((first as Set<*>).contains(Qualified.unqualified(c))) {
            val resolved = (fifth as DependencyScope).resolveClass(c)
            if (c != EventPublisher::class.java) {
                return resolved
            }
            resolved as EventPublisher?
            return RestrictedPublisher()
        } else {
            throw DependencyException("Attempting to request an undeclared dependency $c.")
        }
    }

    // Applies the same guard as resolveClass to a qualified key, without the Publisher swap.
    override fun resolve(key: ClassArgument): Any? {
        if ((first as Set<*>).contains(key)) {
            return (fifth as DependencyScope).resolve(key)
        } else {
            throw DependencyException("Attempting to request an undeclared dependency $key.")
        }
    }

    // Deferred requests are checked against third, the set of deferred declarations.
    override fun resolveDeferred(key: ClassArgument): CheckHolder {
        if ((third as Set<*>).contains(key)) {
            return (fifth as DependencyScope).resolveDeferred(key)
        } else {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$key>.")
        }
    }

    // Provider requests are checked against second; a dependency declared as direct is not in
    // second, so asking for its Provider throws.
    override fun resolveProvider(key: ClassArgument): DependencyProvider<*> {
        if ((second as Set<*>).contains(key)) {
            return (fifth as DependencyScope).resolveProvider(key)
        } else {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$key>.")
        }
    }

    // Kind 2: draws the stamp and the fill icon into a new size-by-size ARGB bitmap through the
    // shared canvas. It then layers the tinted stamp drawable beneath a 0.7-scaled layer made of
    // that bitmap and the tinted stroke.
    suspend fun renderIcon(iconRes: Int, spec: IconSpec, size: Int, random: Random): Any {
        val task = first as Task
        val colors = task.loadColors(spec)
        val canvasHolder = fifth as CanvasHolder
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = canvasHolder.canvas as Canvas
        // The canvas lives in fifth and is reused, so it points at this bitmap only until the
        // setBitmap(null) below.
        canvas.setBitmap(bitmap)
        val shortcutIconView = ShortcutIconView(canvasHolder, size)
        val drawable = (third as ContextThemeWrapper).getDrawable(iconRes)
        val rect = Rect(0, 0, size, size)
        task.drawStamp(colors, shortcutIconView)
        ShortcutIconView.drawDrawable(shortcutIconView, DialogSections.scaleDrawable(drawable, size, 2), rect, 12)
        // Detaching the bitmap keeps the shared canvas from holding it after it is handed to
        // BitmapIcon.
        canvas.setBitmap(null)
        val bitmapIcon = BitmapIcon(bitmap)
        val stampDrawable = (second as ContextThemeWrapper).getDrawable(iconRes)
        DialogSections.tint(stampDrawable, colors.stampColor)
        val strokeDrawable = (fourth as ContextThemeWrapper).getDrawable(iconRes)
        DialogSections.tint(strokeDrawable, colors.strokeColor)
        // A LayerDrawable draws its layers from the first to the last, so the stroke lies over the
        // bitmap and the stamp lies beneath both.
        val innerLayers = LayerDrawable(arrayOf<Drawable?>(bitmapIcon, strokeDrawable))
        val layers = LayerDrawable(arrayOf<Drawable?>(stampDrawable, ScaledDrawable(innerLayers, 0.7f)))
        return IconResult(layers, true)
    }

    // Kind 16: returns the i-th event time in ascending order; an i out of range throws
    // ArrayIndexOutOfBoundsException.
    override fun getLongAt(i: Int): Long {
        return (second as LongArray)[i]
    }

    // Returns the first index whose time is strictly after l, or -1 when there is none; for
    // example, times [0, 1000, 2500] give 2 for l = 1000 and -1 for l = 2500.
    override fun findNextIndex(l: Long): Int {
        val times = second as LongArray
        val index = Util.binarySearchCeil(times, l, false, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    override fun size(): Int {
        return (second as LongArray).size
    }

    // Builds a widget entry from a provider's info. first holds the user profiles, second the grid
    // spec, third the label indexer, fourth the package manager and fifth the context used for
    // measuring. Throws EntityException when the provider is null or the profile's serial number
    // is -1.
    fun createWidgetEntry(info: AppWidgetProviderInfo, i: Int, i1: Int): WidgetEntry {
        val indexer = third as LabelIndexer
        val profiles = first as UserProfiles
        val provider: ComponentName = info.provider ?: throw EntityException("provider null", null)
        var label: String? = info.loadLabel(fourth as PackageManager)
        val profile: UserHandle? = info.profile
        val defaultProfiles = profiles as DefaultUserProfiles
        // A missing label becomes the empty string and is not badged; a present label on a profile
        // gets the system's user badge for that profile.
        if (label == null) {
            label = ""
        } else if (profile != null) {
            label = defaultProfiles.packageManager.getUserBadgedLabel(label, profile).toString()
        }
        val minSize = WidgetMetrics.measure(info, fifth as Context)
        val packageName = provider.packageName
        val className = provider.className
        val serialNumber = defaultProfiles.serialNumberFor(info.profile)
        if (serialNumber == -1L) {
            throw EntityException("serial number invalid", null)
        }
        // The span in cells is the minimum size divided by the cell size, rounded; for example,
        // 300 over 100 gives 3.
        val span = MathUtil.round(minSize / ((second as GridSpec) as DefaultGridSpec).cellSize)
        val defaultIndexer = indexer as DefaultLabelIndexer
        val searchKey = defaultIndexer.searchKey(label)
        val normalized = defaultIndexer.normalize(label)
        // The entry is stamped with the time it was made.
        val currentTimeMillis = System.currentTimeMillis()
        return WidgetEntry(0, packageName, className, serialNumber, currentTimeMillis,
            i, label, searchKey, normalized, 100, span, i1)
    }

    // Turns an outgoing event into a record and queues it on the scheduler's executor. The
    // callback is handed to ScheduleRunnable rather than called here. A null transformer throws
    // before anything is built.
    fun schedule(event: OutgoingEvent, callback: ScheduleCallback) {
        val runtime = fifth as EventRuntime
        val target = first as TransportTarget
        val name = second as String
        val transformer = fourth as PayloadTransformer?
        if (transformer == null) {
            throw NullPointerException("Null transformer")
        }
        val encoding = third as PayloadEncoding
        val dispatch = runtime.scheduler
        val prioritized = target.withPriority(event.priority)
        val builder = EventBuilder()
        builder.metadata = HashMap()
        // Two clocks are read at scheduling time: the event clock for event millis and the uptime
        // clock for uptime millis.
        builder.eventMillis = runtime.eventClock.now()
        builder.uptimeMillis = runtime.uptimeClock.now()
        builder.name = name
        // The payload is the transformer's bytes, tagged with the encoding held in third.
        builder.payload = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val product = event.product
        // The product id is set only when the event carries a product.
        if (product != null) {
            builder.productId = product.productId
        }
        val record = builder.build()
        val scheduler = dispatch as EventScheduler
        scheduler.executor.execute(ScheduleRunnable(scheduler, prioritized, callback, record, 1))
    }

    // Kind 16: the cues shown at time l. Image cues come first, one per image reference found,
    // followed by one text cue per region in region-id order, since the TreeMap sorts the regions.
    override fun buildItems(l: Long): List<SubtitleCue> {
        val root = first as CueNode
        val styles = third as Map<*, *>
        val regions = fourth as HashMap<String, CueRegion>
        val images = fifth as HashMap<String, String>
        val imageRefs = ArrayList<Pair<String, String>>()
        root.collectImages(l, root.regionId, imageRefs)
        val textByRegion = TreeMap<String, CueBuilder>()
        root.collectText(l, false, root.regionId, textByRegion)
        root.applyStyles(l, styles, regions, root.regionId, textByRegion)
        val cues = ArrayList<SubtitleCue>()
        for (pair in imageRefs) {
            // A reference to an image missing from images is skipped; every other image is
            // Base64-decoded with default flags into a bitmap placed by its region.
            val str = images[pair.second] ?: continue
            val bArrDecode = Base64.decode(str, 0)
            val bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bArrDecode, 0, bArrDecode.size)
            val region = regions[pair.first] as CueRegion
            cues.add(
                CueBuilder()
                    .setBitmap(bitmapDecodeByteArray)
                    .setLine(region.line, 0)
                    .setLineAnchor(region.lineAnchor)
                    .setPosition(region.position)
                    .setPositionAnchor(0)
                    .setSize(region.width)
                    .setBitmapHeight(region.height)
                    .setVerticalType(region.verticalType)
                    .build()
            )
        }
        for ((key, value) in textByRegion) {
            val region = regions[key] as CueRegion
            val cueBuilder = value
            val spannableStringBuilder = cueBuilder.text as SpannableStringBuilder
            // Text under each RemovableSpan is deleted before the whitespace is tidied, so the
            // spaces on either side of it can then merge.
            for (span in spannableStringBuilder.getSpans(
                0,
                spannableStringBuilder.length,
                RemovableSpan::class.java)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into one
            var len = 0
            while (len < spannableStringBuilder.length) {
                if (spannableStringBuilder[len] == ' ') {
                    var end = len + 1
                    while (end < spannableStringBuilder.length && spannableStringBuilder[end] == ' ') {
                        end++
                    }
                    // For example, "a   b" with spaces at 1 to 3 gives end 4 and runLength 2, and
                    // delete(1, 3) leaves "a b".
                    val runLength = end - (len + 1)
                    if (runLength > 0) {
                        spannableStringBuilder.delete(len, runLength + len)
                    }
                }
                len++
            }
            // Then a leading space is removed, followed in turn by a space after each newline, a
            // trailing space, a space before each newline and a final newline; for example, " a \n
            // b " becomes "a\nb".
            if (spannableStringBuilder.isNotEmpty() && spannableStringBuilder[0] == ' ') {
                spannableStringBuilder.delete(0, 1)
            }
            var len2 = 0
            // The loop stops one short of the end because each step looks at the next character.
            while (len2 < spannableStringBuilder.length - 1) {
                if (spannableStringBuilder[len2] == '\n') {
                    val next = len2 + 1
                    if (spannableStringBuilder[next] == ' ') {
                        spannableStringBuilder.delete(next, len2 + 2)
                    }
                }
                len2++
            }
            if (spannableStringBuilder.isNotEmpty() && spannableStringBuilder[spannableStringBuilder.length - 1] == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length - 1, spannableStringBuilder.length)
            }
            len2 = 0
            while (len2 < spannableStringBuilder.length - 1) {
                if (spannableStringBuilder[len2] == ' ') {
                    val next = len2 + 1
                    if (spannableStringBuilder[next] == '\n') {
                        // delete(len2, next) removes only the space; the newline then sits at
                        // len2, and the loop moves past it.
                        spannableStringBuilder.delete(len2, next)
                    }
                }
                len2++
            }
            if (spannableStringBuilder.isNotEmpty() && spannableStringBuilder[spannableStringBuilder.length - 1] == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length - 1, spannableStringBuilder.length)
            }
            // The region sets the line, anchor, position, width, text size and vertical layout;
            // unlike the image cues, the line type here comes from the region.
            cueBuilder.setLine(
                region.line, region.lineType)
            cueBuilder.setLineAnchor(region.lineAnchor)
            cueBuilder.setPosition(
                region.position)
            cueBuilder.setSize(
                region.width)
            cueBuilder.setTextSize(
                region.textSize, region.textSizeType)
            cueBuilder.setVerticalType(region.verticalType)
            cues.add(cueBuilder.build())
        }
        return cues
    }

    companion object {
        /**
         * Uses weak keys: an owner's listener stays mapped only while the owner is reachable
         * elsewhere, and registering the same owner again replaces its mapped listener.
         */
        private val valueListeners = WeakHashMap<SharedValueOwner, ValueChangeListener>()

        /**
         * Adds a new listener for the owner's value id to ConstraintLayout's shared values; each
         * call adds one more listener there, whether or not the owner already had one.
         */
        @JvmStatic
        fun registerValueListener(owner: SharedValueOwner) {
            val sharedValues: SharedValues = ConstraintLayout.getSharedValues()
            val id = owner.valueId
            val listener = ValueChangeListener(0)
            valueListeners[owner] = listener
            sharedValues.addListener(id, listener)
        }
    }
}
