package app.launcher

/** The store the icon loader's listener (ObjectHolder kind 0) builds its StateConfig over; only held. */
interface PendingStore
