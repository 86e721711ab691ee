package app.launcher

import android.os.UserHandle
import dralalio.launcher.ui.HomeActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Work profile apps: the launcher's ProfileAppsPresenter names an app of another profile that the
 * launcher's model does not list from the package's own application info, for that profile's user;
 * a package that is not installed has no app.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileAppsPresenterTest {
    @Test
    fun anAppOfTheWorkProfileIsNamedFromItsPackage() {
        HomeActivityTest.installPackages(RuntimeEnvironment.getApplication(), "org.example.workmail=Work Mail")
        val presenter = KoinJavaComponent.get<ProfileAppsPresenter>(ProfileAppsPresenter::class.java)
        val work = UserHandle.of(10)

        val app = presenter.getAppName("org.example.workmail", work)!!
        assertEquals("Work Mail", app.label.toString())
        assertEquals(work, app.itemInfo.user)
        assertNull(presenter.getAppName("org.example.absent", work))
    }
}
