package app.launcher

/** What an activity started for its result returned, as the set-as-default flow reads it. */
typealias LaunchResult = ResultData
