package com.zalrotia.common

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.ui.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.io.File
import java.nio.file.Files

/**
 * The phone's part of a run of the app (README, "Start"): starts the server stand-in, points the
 * developer domain (DataStoreManager.customDomain) at it before the app starts, launches
 * SplashActivity, then does in order what -Dstart.steps says, `;`-separated: `tap:<text>` taps
 * the view showing that text, `tap:#<id>` the view of that id, `tab:<name>` the main page's bottom
 * tab of that name, `type:<text>` types into the field shown first, `back` presses back; the app
 * settles after each step. With -Dstart.review=1 the server's review switch is on. At the end it
 * prints the page on top and the texts a person sees, and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @get:Rule
    val start = AppStart()

    @Test
    fun run() {
        // the setting the developer tools screen writes, in the phone's storage before the app starts
        val storage = Files.createTempDirectory("phone").toFile()
        CacheStore.init(object : ContextWrapper(null) {
            override fun getFilesDir() = storage
        })
        DataStoreManager.customDomain = start.server.baseUrl
        if (System.getProperty("start.review") == "1") start.server.setExaminePackageFlag("1")
        AppStart.launch()
        System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val page = ActivityManager.getCurrentActivity() ?: return@forEach
            println("step: $step")
            when {
                step == "back" -> page.onBackPressed().also { AppStart.settle() }
                step.startsWith("tap:#") -> AppStart.tapId(page, step.removePrefix("tap:#"))
                step.startsWith("tap:") -> AppStart.tap(page, step.removePrefix("tap:"))
                step.startsWith("tab:") -> AppStart.tab(page as MainActivity, step.removePrefix("tab:"))
                step.startsWith("type:") -> AppStart.screen(page).flatMap(AppStart::views).filterIsInstance<EditText>()
                    .first { it.isShown }.setText(step.removePrefix("type:")).also { AppStart.settle() }
            }
        }
        val page = ActivityManager.getCurrentActivity() ?: error("no page is shown")
        println("activity: ${page.javaClass.name}")
        AppStart.texts(page).forEach { println("text: $it") }
        val root: View = page.window.decorView
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/start.png")
    }
}
