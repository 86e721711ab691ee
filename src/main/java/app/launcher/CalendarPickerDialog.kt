package app.launcher

/**
 * The dialog in which the user picks the calendars the calendar widget shows; its result listener
 * gets it with the clicked action and the picked calendar ids (ActionHandlerOrphans, the filter).
 */
interface CalendarPickerDialog
