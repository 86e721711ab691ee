package app.launcher;

/** The companion object of RangeSplitter; it holds no members of its own. */
public final class RangeSplitterCompanion {
}
