package app.launcher

import kotlinx.coroutines.flow.MutableSharedFlow

/** Where FontManager publishes each newly built set of text styles. */
typealias FontTypeFlow = MutableSharedFlow<FontSet?>
