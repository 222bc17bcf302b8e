/*
 * Launches SplashScreenActivity and checks it runs under WayOverSizeApplication and shows at least
 * one text; the text list is the failure message.
 */
package com.briviza.wayload

import com.briviza.wayload.app.splashscreen.SplashScreenActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {
    @Test
    fun launcherOpensThroughTheApplication() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(splash.application is WayOverSizeApplication)
        assertTrue(splash.texts().toString(), splash.texts().isNotEmpty())
    }
}
