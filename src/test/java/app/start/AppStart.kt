package app.start

import app.testing.PHONE
import app.testing.awaitMain
import app.testing.describeScreen
import app.testing.saveScreen
import app.testing.startApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the app and prints the screen it shows, saving a PNG of
 * it as target/start-screen.png. Not a test; its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = PHONE)
class AppStart {
    @Test
    fun start() {
        val activity = startApp()
        // Images load in the background (Glide); two seconds of the main looper let them arrive.
        val end = System.currentTimeMillis() + 2000
        awaitMain { System.currentTimeMillis() > end }
        val png = File("target/start-screen.png")
        saveScreen(activity, png)
        println("The app shows:\n" + describeScreen(activity) + "Screenshot: ${png.absolutePath}")
    }
}
