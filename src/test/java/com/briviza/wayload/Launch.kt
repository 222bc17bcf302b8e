package com.briviza.wayload

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a device would, with the stand-ins of stubs/ running: the launcher activity, then the sign-in,
 * whose WebView page is fetched here (the host's part). Prints what each screen shows and saves the last one as
 * target/screen.png. Not part of the test run: see the README for its command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch : AppTest() {
    @Test
    fun launch() {
        val splash = startApp()
        idle(1000)
        println("Splash screen: ${splash.texts()}")
        logIn()
        idleUntil(30_000) { latestDialog() != null || shadowOf(app).peekNextStartedActivity() != null }
        println("Signed in; the app asked the backend: ${backend.calls()}")
        val screen = latestDialog()?.window?.decorView ?: splash.window.decorView
        println("Screen: ${screen.texts()}")
        screenshot(screen, File("target/screen.png"))
    }

    private fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
