package app.launcher

import dralalio.launcher.categorization.CategoryRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the home screen kept across its views: [toolbarLive] holds the list position up to
 * which the search toolbar stays out of the way (null while the toolbar is not used).
 * [application] is null where the home screen builds it without the app-wide dependencies
 * (HomeActivity, for its search toolbar, which reads only [toolbarLive]).
 */
class HomeViewModel(
    @JvmField val iconLoader: IconLoader4,
    @JvmField val breakerStatus: BreakerStatus,
    @JvmField val categories: CategoryRepository,
    @JvmField val application: Application2?
) : ViewModel() {
    @JvmField
    val toolbarLive = MutableLiveData<Int?>()
}
