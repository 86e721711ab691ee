package app.launcher

/** How far the first start's introduction got; it begins [Initial]. */
enum class IntroState {
    Initial,
}
