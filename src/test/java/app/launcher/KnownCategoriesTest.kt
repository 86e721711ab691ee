package app.launcher

import dralalio.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The floating-button icon tables are read back from the ic_ip_app_* and ic_ip_cat_* drawable names. */
class KnownCategoriesTest {
    @Test
    fun anAppDrawableIsFoundByItsPackageAndACategoryDrawableByItsLabel() {
        assertEquals(R.drawable.ic_ip_app_com_instagram_android, KnownCategories.byPackage["com.instagram.android"])
        assertEquals(R.drawable.ic_ip_cat_video_player, CategoryMapping.byLabel["video player"])
    }
}
