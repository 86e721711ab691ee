package app.launcher

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * What a batched-notifications section is built with besides its controller, each taken from the
 * app's Koin graph when the section is made.
 */
class LoaderCallbacks : KoinComponent {
    /** The launcher's shared client. */
    val callback1: ApiClient2 get() = get()

    /** The collaborators of the notification rows. */
    val callback2: ComponentBundle2 get() = get()

    /** The launcher's clock; the section follows its minute ticks. */
    val callback3: AppConfigProvider get() = get()

    /** The resources the rows' tiles load. */
    val callback4: ResourceLoader get() = get()

    /** The tiles' callbacks. */
    val callback5: SurveyStepNine get() = get()

    /** The container the tiles belong to. */
    val callback6: TileContainer get() = get()
}
