/*
 * One suspend block type that runs one of seven bodies chosen by kind. These run work under a stop
 * watcher (0), list contacts (1), load and render an icon (2), turn an HTTP response into an image
 * source through the disk cache (3), or launch a billing purchase and await its result (4). Kind 5
 * forwards to a request handler and kind 6 starts a sign-in. Each constructor fixes kind and fills
 * the slots that kind's body reads, and invoke goes through create, which rebuilds a block of the
 * same kind before running it.
 */
package app.launcher

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.util.exception.BrException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dralalio.launcher.util.SwitchCaseException
/**
 * Suspend block shared by several callers; [kind] selects which body runs and the six slots
 * hold the captured values (or the block's receiver).
 */
class PurchaseFlowCoroutineOrphans : suspend (Any?) -> Any? {
    /**
     * Chooses both the body invokeSuspend runs and the block create builds; a value outside 0 to 6
     * ends in SwitchCaseException in either.
     */
    @JvmField
    val kind: Int
    /**
     * first to fourth are var so create can put a value into a new block's third slot; fifth and
     * sixth are set once by each constructor.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    val fifth: Any?
    @JvmField
    val sixth: Any?


    constructor(section: ContactsSection, query: String, continuation: Continuation<Any?>?) {
        // The contacts body reads the section from fifth and the query from sixth, and expects an
        // item collector in third, which create fills. No constructor keeps its continuation.
        kind = 1
        fifth = section
        sixth = query
    }

    constructor(
        loader: IconLoader,
        request: IconRequest,
        callback: IconLoadCallback,
        sizeSpec: SizeSpec,
        shape: IconShape,
        iconProvider: IconProvider,
        continuation: Continuation<Any?>?
    ) {
        // Icon slots: loader, request and callback go in first to third, and size spec, shape and
        // provider in fourth to sixth; create leaves nothing more to fill.
        kind = 2
        first = loader
        second = request
        third = callback
        fourth = sizeSpec
        fifth = shape
        sixth = iconProvider
    }

    constructor(
        worker: BackgroundWorker,
        controller: WorkController,
        specification: WorkSpecification,
        continuation: Continuation<Any?>?
    ) {
        // The work slots start at fourth; third stays null until create places there the coroutine
        // scope that the body launches its watcher in.
        kind = 0
        fourth = worker
        fifth = controller
        sixth = specification
    }

    constructor(
        snapshotHolder: ValueHolder,
        fetcher: HttpImageFetcher,
        responseHolder: ValueHolder,
        request: FetchRequest,
        continuation: Continuation<Any?>?
    ) {
        // first stays empty, and third receives the network response through create. second and
        // fifth are holders that the body writes new values back into.
        kind = 3
        second = snapshotHolder
        fourth = fetcher
        fifth = responseHolder
        sixth = request
    }

    constructor(
        value1: Any?,
        value2: Any?,
        value3: Any?,
        value4: Any?,
        value5: Any?,
        value6: Any?,
        continuation: Continuation<Any?>?,
        kind: Int
    ) {
        // Takes kind from its caller with no check; create uses this form for kinds 5 and 6.
        this.kind = kind
        first = value1
        second = value2
        third = value3
        fourth = value4
        fifth = value5
        sixth = value6
    }

    constructor(
        oldPurchaseToken: String?,
        billingRepository: BillingRepository,
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String?,
        continuation: Continuation<Any?>?
    ) {
        // second is the token of the purchase being replaced, null for a first purchase; sixth is
        // an explicit offer token or null.
        kind = 4
        second = oldPurchaseToken
        third = billingRepository
        fourth = activity
        fifth = productDetails
        sixth = offerToken
    }

    /**
     * Each slot is cast to the type its kind's constructor stored there, so a slot holding another
     * type fails with ClassCastException.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val worker = fourth as BackgroundWorker
                // The value -256 marks that no stop reason has been recorded; the watcher is
                // handed this counter with the future, and the catch below reads any other value
                // as a recorded stop.
                val stopReason = AtomicInteger(-256)
                val future = worker.startWork()
                val watcher = WorkWatchTask(
                    fifth as WorkController,
                    sixth as WorkSpecification,
                    stopReason,
                    future,
                    null,
                    5
                )
                // The watcher runs beside the await in the scope from third, and the finally block
                // cancels it whatever the outcome.
                val job = (third as CoroutineScope).launch(block = watcher as suspend CoroutineScope.() -> Unit)
                try {
                    return FutureAwaits.await(future) as WorkOutcome
                } catch (e: CancellationException) {
                    WorkLogger.get()
                    worker.javaClass.toString()
                    val stopped = stopReason.get() != -256
                    // Only a cancelled future with a recorded reason becomes WorkStoppedException;
                    // a stored 3, for example, gives WorkStoppedException(3). A cancelled future
                    // still holding -256 rethrows the original exception.
                    if (future.isCancelled && stopped) {
                        throw WorkStoppedException(stopReason.get())
                    }
                    throw e
                } catch (e: Throwable) {
                    WorkLogger.get()
                    worker.javaClass.toString()
                    throw e
                } finally {
                    job.cancel(null)
                }
            }
            1 -> {
                val section = fifth as ContactsSection
                val header = section.header
                val collector = third as ItemCollector
                // Without READ_CONTACTS the section shows only its header and the permission
                // request item, and no query runs.
                if (!(section.permissionChecker as PermissionChecker).isGranted("android.permission.READ_CONTACTS")) {
                    collector.emit(
                        ItemLists.of(
                            arrayOf<ListItem>(
                                (header as Lazy<*>).value as SectionHeaderItem,
                                (section.permissionPrompt as Lazy<*>).value as PermissionRequestItem
                            )
                        )
                    )
                    return Unit
                }
                val items = ArrayList<Any?>()
                // The query runs on the IO dispatcher with the search text from sixth, and its
                // result must be a List<Contact>.
                val contacts = withContext(
                    Dispatchers.IO,
                    ContactsQueryTask(section.contactsSource, sixth as String, null, 14) as suspend CoroutineScope.() -> Any?
                ) as List<Contact>
                for (contact in contacts) {
                    // Items are cached by contact id, so a contact seen in an earlier query reuses
                    // its item, colour included; only new ids build one.
                    val cached = section.itemCache.get(contact.id) as ContactItem?
                    if (cached != null) {
                        items.add(cached)
                        continue
                    }
                    // For example, a name whose hash is -7 gets colour index 7 % 5 = 2.
                    val factory = section.itemFactory
                    // Picks one of five placeholder colours from the contact's name.
                    val colorIndex = Math.abs(contact.displayName.hashCode()) % 5
                    val item = ContactItem(
                        contact,
                        colorIndex,
                        factory.style,
                        factory.context,
                        factory.iconProvider,
                        factory.clickHandler
                    )
                    section.itemCache.put(contact.id, item)
                    items.add(item)
                }
                val built = items.toList()
                // With no contacts, only the empty list is emitted, without the header.
                if (built.isEmpty()) {
                    collector.emit(EmptyItemList.INSTANCE)
                    return Unit
                }
                val visible = ArrayList<Any?>()
                visible.add((header as Lazy<*>).value as SectionHeaderItem)
                // Expanded shows every contact. Collapsed shows the first three and adds the more
                // item only when there are more, so 5 contacts give the header, 3 contacts and the
                // more item, while 3 contacts give the header and all 3.
                if (section.expanded) {
                    visible.addAll(built)
                } else {
                    visible.addAll(ListSlices.firstItems(3, built))
                    if (built.length > 3) {
                        visible.add(section.moreItem)
                    }
                }
                collector.emit(visible.toList())
                return Unit
            }
            2 -> {
                val loader = first as IconLoader
                // The size spec in fourth must be a PixelSizeSpec, and its pixel count is the size
                // the icon is loaded at.
                val size = (fourth as PixelSizeSpec).pixels()
                val drawable = loader.load(
                    second as IconRequest,
                    third as IconLoadCallback,
                    size,
                    fifth as IconShape,
                    false
                ) as Drawable?
                if (drawable != null) {
                    // A loaded drawable is rendered by the default icon provider's renderer; a
                    // load that gives null returns null without rendering.
                    return ((sixth as DefaultIconProvider).renderer() as IconRenderer).render(drawable, null, false)
                }
                return null
            }
            3 -> {
                val responseHolder = fifth as ValueHolder
                val snapshotHolder = second as ValueHolder
                val fetcher = fourth as HttpImageFetcher
                val url = fetcher.url
                val response = third as HttpResponse
                var contentType: String? = null
                // Writes the network response into the disk cache against the current snapshot and
                // cached response, and the returned snapshot replaces the holder's value. A null
                // result sends the body down the in-memory path below.
                snapshotHolder.value = HttpImageFetcher.writeToDiskCache(
                    fetcher,
                    snapshotHolder.value as CacheSnapshot?,
                    responseHolder.value as HttpResponse?,
                    sixth as FetchRequest,
                    response
                )
                val snapshot = snapshotHolder.value
                // With a snapshot, the image is served from the cache. The cached response is read
                // back into the response holder, and its Content-Type header, if any, joins the
                // URL in choosing the MIME type.
                if (snapshot != null) {
                    responseHolder.value = fetcher.readCachedResponse(snapshot as CacheSnapshot)
                    val source = fetcher.toImageSource(snapshotHolder.value as CacheSnapshot)
                    val cachedResponse = responseHolder.value as HttpResponse?
                    if (cachedResponse != null) {
                        val headers = cachedResponse.headers
                        if (headers != null) {
                            contentType = headers.get("Content-Type")
                        }
                    }
                    return SourceResult(source, HttpImageFetcher.mimeTypeOf(url, contentType), 4)
                }
                // Without a snapshot the whole body is read into memory; a response with no body
                // throws IllegalStateException.
                val body = response.body ?: throw IllegalStateException("body == null")
                val bytes = ResponseBodies.readAll(body) as ByteContent
                // An empty body gives null instead of an image source; otherwise the MIME type
                // uses the network response's own Content-Type header.
                if (bytes.size > 0L) {
                    val source = BufferImageSource(bytes, fetcher.fileSystem(), null)
                    return SourceResult(
                        source,
                        HttpImageFetcher.mimeTypeOf(url, response.headers.get("Content-Type")),
                        4
                    )
                }
                return null
            }
            4 -> {
                val oldPurchaseToken = second as String?
                val billingRepository = third as BillingRepository
                // The open event is logged only for a first purchase, not for a plan change that
                // replaces an older purchase.
                if (oldPurchaseToken == null) {
                    Analytics.logEvent("pro_purchase_flow_open")
                }

                val paramsBuilder = ProductDetailsParamsBuilder(6)
                val productDetails = fifth as ProductDetails
                val offerToken = sixth as String?
                paramsBuilder.productDetails = productDetails
                // The product's own offer token is the default; a non-null offerToken argument
                // overrides it, and an empty one throws.
                if (productDetails.subscriptionOfferDetails != null) {
                    val token = productDetails.subscriptionOfferDetails!!.offerToken
                    if (token != null) {
                        paramsBuilder.offerToken = token
                    }
                }
                if (offerToken != null) {
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    paramsBuilder.offerToken = offerToken
                }
                // Product details are required in every case, and a subscription product must also
                // end up with an offer token, or a NullPointerException is thrown.
                val checkedDetails = paramsBuilder.productDetails as ProductDetails?
                    ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                if (checkedDetails.subscriptionOffers != null && (paramsBuilder.offerToken as String?) == null) {
                    throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                }
                val list = Collections.singletonList(ProductDetailsParams(paramsBuilder))

                // Starts from default update params (proration mode 0, replace pending true); a
                // plan change swaps these for params that carry the old token.
                val flowParamsBuilder = BillingFlowParamsBuilder()
                val defaultUpdateParams = SubscriptionUpdateParams()
                defaultUpdateParams.replaceProrationMode = 0
                defaultUpdateParams.replacePending = true
                flowParamsBuilder.subscriptionUpdateParams = defaultUpdateParams
                flowParamsBuilder.productDetailsParamsList = ArrayList(list)
                if (oldPurchaseToken != null) {
                    // With no external transaction id (the null arguments), only an empty old
                    // token fails. A token of "" gives hasOldPurchase false and throws the
                    // must-be-provided error, while any non-empty token passes both checks.
                    val hasOldPurchase = !(TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null))
                    val noExternalTransaction = TextUtils.isEmpty(null)
                    if (hasOldPurchase && !noExternalTransaction) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    if (!hasOldPurchase && noExternalTransaction) {
                        throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                    }
                    // The replacement params copy the old token and proration mode 3 from the
                    // builder field by field.
                    val updateBuilder = SubscriptionUpdateParamsBuilder()
                    updateBuilder.oldPurchaseToken = oldPurchaseToken
                    updateBuilder.replaceProrationMode = 3
                    val updateParams = SubscriptionUpdateParams()
                    updateParams.oldPurchaseToken = updateBuilder.oldPurchaseToken
                    updateParams.replaceProrationMode = updateBuilder.replaceProrationMode
                    flowParamsBuilder.subscriptionUpdateParams = updateParams
                }
                val build2 = flowParamsBuilder.build()

                // Opens the store's purchase UI on the activity from fourth; the outcome arrives
                // separately through the purchase results channel.
                billingRepository.billingClient.launchBillingFlow(fourth as Activity, build2)

                // Suspends until one result is received from the lazily created channel, so each
                // purchase flow takes one result from it.
                val results = (billingRepository.purchaseResults as Lazy<*>).value as PurchaseResultChannel
                val await = results.receive() as BillingResponse
                val responseCode: Int = await.responseCode
                AnalyticsLogger.log("onPurchasesUpdated; response code: $responseCode")
                // Only code 0 returns normally, after refreshing purchases; every other code ends
                // in the BrException below.
                when (responseCode) {
                    -1 -> {
                        // Code -1 is logged and the connection is retried before the throw.
                        ErrorLogger.log(BrException(await))
                        billingRepository.retryConnection()
                    }
                    0 -> {
                        billingRepository.queryPurchasesOnIo()
                        return Unit
                    }
                    // Code 7 also refreshes purchases but still throws.
                    7 -> {
                        billingRepository.queryPurchasesOnIo()
                    }
                    // These codes throw without an error log, while any code not listed is logged
                    // first.
                    1, 2, 6, 12 -> {
                    }
                    else -> {
                        ErrorLogger.log(BrException(await))
                    }
                }
                throw BrException(await)
            }
            // Passes the six slots, in order, to RequestHandler.handle.
            5 -> {
                RequestHandler.handle(
                    first as RequestHandler,
                    second as RequestTarget,
                    third as RequestOptions,
                    fourth as String,
                    fifth as String,
                    sixth as RequestCallback
                )
                return Unit
            }
            6 -> {
                val helper = first as SignInHelper
                val host = (second as SignInScreen).host
                val anchor = third as View
                val provider = fourth as SignInProvider
                // The sign-in starts with a new IllegalStateException as its error argument and
                // the host taken from the SignInScreen in second.
                val error = IllegalStateException("Sign-in not possible")
                helper.startSignIn(
                    host,
                    anchor,
                    provider,
                    error,
                    null,
                    null,
                    fifth as SignInListener,
                    sixth as SignInOptions
                )
                return Unit
            }
            else -> throw SwitchCaseException(kind)
        }
    }


    /**
     * Each call builds a new block through create, so invoke never changes this instance's slots.
     */
    override suspend fun invoke(p1: Any?): Any? = create(null, p1).invokeSuspend(Unit)

    /**
     * Rebuilds a block of the same kind from the slots through the matching constructor. For kinds
     * 0, 1 and 3, value goes into third as the scope, collector or response; kinds 2, 4, 5 and 6
     * do not use it.
     */
    fun create(completion: Continuation<Any?>?, value: Any?): PurchaseFlowCoroutineOrphans {
        when (kind) {
            0 -> {
                val coroutine = PurchaseFlowCoroutine(
                    fourth as BackgroundWorker,
                    fifth as WorkController,
                    sixth as WorkSpecification,
                    completion
                )
                coroutine.third = value
                return coroutine
            }
            1 -> {
                val coroutine = PurchaseFlowCoroutine(fifth as ContactsSection, sixth as String, completion)
                coroutine.third = value
                return coroutine
            }
            2 -> return PurchaseFlowCoroutine(
                first as IconLoader,
                second as IconRequest,
                third as IconLoadCallback,
                fourth as SizeSpec,
                fifth as IconShape,
                sixth as IconProvider,
                completion
            )
            3 -> {
                val coroutine = PurchaseFlowCoroutine(
                    second as ValueHolder,
                    fourth as HttpImageFetcher,
                    fifth as ValueHolder,
                    sixth as FetchRequest,
                    completion
                )
                coroutine.third = value
                return coroutine
            }
            4 -> return PurchaseFlowCoroutine(
                second as String?,
                third as BillingRepository,
                fourth as Activity,
                fifth as ProductDetails,
                sixth as String?,
                completion
            )
            // Kinds 5 and 6 copy all six slots through the general constructor, keeping the kind.
            5 -> return PurchaseFlowCoroutine(first, second, third, fourth, fifth, sixth, completion, 5)
            6 -> return PurchaseFlowCoroutine(first, second, third, fourth, fifth, sixth, completion, 6)
            else -> throw SwitchCaseException(kind)
        }
    }
}
