package app.launcher

/**
 * The places on the home screen a widget can be put.
 */
interface WidgetSlotProvider
