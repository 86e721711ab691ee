package app.launcher;

/** The companion of BottomSheetDialogBase; nothing is called on it. */
public final class SheetDialogCompanion {
}
