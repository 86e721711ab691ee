/*
 * Checks that ThreadLocalElement sets a ThreadLocal to its value inside the coroutine, keeps it
 * across a hop to Dispatchers.Default and back, and leaves the previous value once the block ends.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadLocalElementTest {

    @Test
    fun installsItsValueWhileTheCoroutineRunsAndRestoresTheOldOne() {
        val threadLocal = ThreadLocal<String>()
        threadLocal.set("outside")
        runBlocking {
            withContext(ThreadLocalElement("inside", threadLocal)) {
                assertEquals("inside", threadLocal.get())
                // After a suspension, possibly on another thread, the value is installed again.
                withContext(Dispatchers.Default) { yield() }
                assertEquals("inside", threadLocal.get())
            }
            // Outside withContext the thread again sees the value set before runBlocking.
            assertEquals("outside", threadLocal.get())
        }
    }
}
