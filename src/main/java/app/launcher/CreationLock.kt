package app.launcher

import kotlinx.coroutines.sync.Mutex

/**
 * A coroutine lock (kotlinx's Mutex): suspends lock() until the holder calls unlock(). The icon
 * renderer holds it around each render so its shared Random is seeded and read by one render at a
 * time.
 */
class CreationLock : Mutex by Mutex()
