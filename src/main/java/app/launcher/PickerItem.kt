package app.launcher

/** A row of a picker dialog, handed with its view and checked state to the row's listener. */
interface PickerItem
