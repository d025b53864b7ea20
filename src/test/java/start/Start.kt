package start

import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Backend

/**
 * The start command (README: `./build.sh -Dtest=Start`), not a test: starts the backend replacement,
 * launches the launcher activity as on a fresh install, and for each screen it reaches prints the texts
 * it shows and writes a PNG of it to target/start/. It ends when a screen has stayed for two seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        val backend = Backend()
        System.setProperty("raldeto.baseUrl", backend.start())
        System.setProperty("raldeto.placesUrl", System.getProperty("raldeto.baseUrl"))
        val app = RuntimeEnvironment.getApplication()
        val device = Device(app)
        var screens = 0
        var shown = ""
        fun show(screen: String) {
            shown = screen
            val png = File("target/start/${++screens}-${screen.substringAfterLast(" > ")}.png")
            device.snapshot(png)
            println("== $screen ($png)")
            device.texts().forEach { println("   $it") }
        }
        device.launch()
        show(device.screen())
        var seen = shown
        var since = System.currentTimeMillis()
        device.runUntil(60_000) {
            val screen = device.screen()
            if (screen != seen) {
                seen = screen
                since = System.currentTimeMillis()
            } else if (screen != shown) {
                show(screen)
            }
            shown == seen && System.currentTimeMillis() - since > 2_000
        }
        backend.stop()
    }
}
