package app.launcher

import org.koin.core.component.KoinComponent

/**
 * Base of a Koin-held class's companion object (IconSizeManager's): the companion is a
 * KoinComponent, so the class's definitions can be reached from it. No member is called on it.
 */
abstract class Autowired<T> : KoinComponent
