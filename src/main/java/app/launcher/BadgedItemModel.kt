package app.launcher

/**
 * An app listed in a popup that has notifications: shown like any listed app, with the badge of
 * its notification record, marked when it is the app the popup shows the notifications of.
 */
class BadgedItemModel(
    context: AppItem,
    item: AppItem,
    @JvmField val record: Any,
    index: Int,
    showExtras: Boolean,
    @JvmField val isSelected: Boolean,
    @JvmField val host: PopupHost,
    cardFactory: FirstValue,
    @JvmField val deviceState: DeviceStateProvider
) : ItemModel(context, item, index, showExtras, cardFactory)
