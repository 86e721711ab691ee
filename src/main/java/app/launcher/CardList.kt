package app.launcher

/** The yearly usage stats screen's name for what a [ScopedTask] resolves to. */
typealias CardList = ItemPage
