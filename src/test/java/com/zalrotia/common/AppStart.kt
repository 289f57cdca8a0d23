package com.zalrotia.common

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.xy.common.dataStore.CacheStore
import com.xy.trackInstall.TrackInstallManager
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.ui.dialog.PrivacyPolicyDialog
import com.zalrotia.common.ui.dialog.UpdateAppDialog
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.ui.splash.SplashActivity
import com.zalrotia.common.ext.navigation
import com.zalrotia.hlvideo.ui.dialog.RewardBtnCoinsResultDialog
import com.zalrotia.hlvideo.ui.drama.detail.DramaDetailActivity
import com.zalrotia.xadv4.manage.XAdManager
import org.junit.rules.ExternalResource
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import stub.server.AppServer
import stub.server.ServerRedirect
import java.time.Duration

/**
 * The app's start as a phone runs it, for tests of its jobs: a rule that gives each test a new
 * phone (the app's stores empty) and the server stand-in, to which the app's calls go. Test
 * classes say @LazyApplication(LazyLoad.ON), so that both are ready before MyApplication is created.
 */
class AppStart : ExternalResource() {

    lateinit var server: AppServer

    override fun before() {
        // the phone draws a frame when its clock reaches the next one, so that a page with an
        // endless animation (the teleprompter's scrolling text) doesn't hold the looper forever
        ShadowChoreographer.setPaused(true)
        ShadowMediaPlayer.setMediaInfoProvider { decoded() }
        clearStores()
        TrackInstallManager.doTrackInstall = true
        TrackInstallManager.doBusiness = true
        server = AppServer.start()
        ServerRedirect.to(server)
    }

    /**
     * The app's process ends: its pages go, its stores are emptied, its event bus (with the
     * start's sticky events) goes and the install tracking may report again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun after() {
        pages.reversed().forEach(::end)
        pages.clear()
        server.stop()
        ServerRedirect.to(null)
        clearStores()
        TrackInstallManager.doTrackInstall = true
        TrackInstallManager.doBusiness = true
        // the ad SDK starts once a process: the next start inits it again (and its splash ad shows)
        XAdManager.deviceStart = false
        XAdManager.initTrackInstall = false
        XAdManager::class.java.getDeclaredField("adSdkStarted").apply { isAccessible = true }.setBoolean(XAdManager, false)
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveEventBusCore.get()) as MutableMap<*, *>)
            .clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun clearStores() =
        (CacheStore::class.java.getDeclaredField("cacheMap").apply { isAccessible = true }.get(null) as Map<String, CacheStore>)
            .values.forEach(CacheStore::clearAll)

    companion object {
        private val pages = mutableListOf<ActivityController<out Activity>>()

        /** Where a page is in its life (created, started, resumed, destroyed). */
        private val ActivityController<out Activity>.state get() = (get() as ComponentActivity).lifecycle.currentState

        /** The phone's part of a page that goes: paused, stopped and destroyed, as far as it hasn't been. */
        private fun end(page: ActivityController<out Activity>) {
            val state = page.state
            if (state.isAtLeast(Lifecycle.State.RESUMED)) page.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) page.stop()
            if (state != Lifecycle.State.DESTROYED) page.destroy()
        }

        /**
         * What the phone's decoder finds in a video the system player is handed: it lasts 10 s, is
         * ready after 100 ms of buffering and shows its first frame 40 ms into play.
         */
        private fun decoded() = ShadowMediaPlayer.MediaInfo(10_000, 100)
            .apply { scheduleInfoAtOffset(40, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }

        /** The pages the app started, in order (those that finished too). */
        fun started(): List<Activity> = pages.map { it.get() }

        /** The controller of a page the app started: the phone's part of leaving it and coming back. */
        fun controller(page: Activity) = pages.first { it.get() === page }

        /** Launches the app from its icon. */
        fun launch(): SplashActivity {
            val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
            pages += splash
            settle()
            return splash.get()
        }

        /** The home button: every page of the app that is on screen goes to the background. */
        fun home() = pages.filter { it.state.isAtLeast(Lifecycle.State.STARTED) }
            .forEach { it.pause().stop() }

        /** A first start: launches the app, agrees to the privacy policy and waits for the main page. */
        fun toMain(): MainActivity {
            val splash = launch()
            val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single()
            click(dialog.binding.btnAgree) { ActivityManager.getCurrentActivity() is MainActivity }
            val main = ActivityManager.getCurrentActivity()
            assertTrue("the start stopped at $main", main is MainActivity)
            settle()
            return main as MainActivity
        }

        /** The start's update offer (发现新版本) goes first in the main page's dialog queue: the person puts it off (暂不更新). */
        fun putOffUpdate(main: MainActivity) {
            val update = { main.supportFragmentManager.fragments.filterIsInstance<UpdateAppDialog>().firstOrNull { it.isResumed } }
            settle { update() != null }
            update()?.let { click(it.binding.btnUpdateCancel) { update() == null } }
        }

        /** A reward's coins result dialog (the server's dynamicCode 1) shown over [page], if any. */
        fun coinsResult(page: FragmentActivity) =
            page.supportFragmentManager.fragments.filterIsInstance<RewardBtnCoinsResultDialog>().firstOrNull { it.isResumed }

        /** A reward's coins result dialog over [page]: the person takes it (领取奖励). */
        fun takeCoinsResult(page: FragmentActivity, done: () -> Boolean) {
            settle { coinsResult(page) != null }
            click(coinsResult(page)!!.binding.tvBtn, done)
        }

        /**
         * Opens a drama's detail at an episode, as a link into the app does. The phone lets the
         * app draw over other apps, so the detail's unlock dialogs don't queue behind its
         * float-permission prompt.
         */
        fun openDetail(dramaId: String, episode: Int = 1): DramaDetailActivity {
            ShadowSettings.setCanDrawOverlays(true)
            "/app/DramaDetailActivity?dramaId=$dramaId&sourceType=API&dramaIndex=$episode".navigation()
            settle { (ActivityManager.getCurrentActivity() as? DramaDetailActivity)?.mDramaBean != null }
            return ActivityManager.getCurrentActivity() as DramaDetailActivity
        }

        /**
         * Lets the main looper run (its clock going on, the screen drawing its frames) until
         * [done] holds or 60 s pass (3 s with no [done]), and does the phone's part meanwhile: the
         * activities the app starts are created and shown and the pages they cover paused and
         * stopped (a singleTask page there already takes the intent instead), those that finish are
         * paused, stopped and destroyed, and the page below a finished one is shown again.
         */
        fun settle(done: (() -> Boolean)? = null) {
            val end = System.currentTimeMillis() + if (done == null) 3_000 else 60_000
            var shown: Boolean // a page was shown or ended
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                shown = false
                generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { intent ->
                    @Suppress("UNCHECKED_CAST")
                    val page = Class.forName(intent.component!!.className) as Class<Activity>
                    // a singleTask page that is there already takes the intent, and the pages above it go
                    val task = pages.lastOrNull { it.get().javaClass == page && !it.get().isFinishing }
                    if (task != null && RuntimeEnvironment.getApplication().packageManager
                            .getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                        pages.dropWhile { it !== task }.drop(1).forEach { it.get().finish() }
                        task.newIntent(intent)
                        shown = true
                        return@forEach
                    }
                    // the pages on screen are paused, and stopped once the new one covers them (a translucent one doesn't)
                    val below = pages.filter { it.state.isAtLeast(Lifecycle.State.STARTED) }
                    below.filter { it.state.isAtLeast(Lifecycle.State.RESUMED) }.forEach { it.pause() }
                    val shownPage = Robolectric.buildActivity(page, intent).setup()
                    pages += shownPage
                    val translucent = shownPage.get().theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run { getBoolean(0, false).also { recycle() } }
                    if (!translucent) below.forEach { it.stop() }
                    shown = true
                }
                val finished = pages.filter { it.get().isFinishing && it.state != Lifecycle.State.DESTROYED }
                if (finished.isNotEmpty()) {
                    shown = true
                    // as on a phone: a page that goes from the screen is paused, the one below shown again, then the first stopped
                    val onScreen = finished.filter { it.state.isAtLeast(Lifecycle.State.STARTED) }
                    onScreen.filter { it.state.isAtLeast(Lifecycle.State.RESUMED) }.forEach { it.pause() }
                    if (onScreen.isNotEmpty()) pages.lastOrNull { !it.get().isFinishing }?.let { below ->
                        val state = below.state
                        if (state == Lifecycle.State.CREATED) below.restart()
                        if (!state.isAtLeast(Lifecycle.State.RESUMED)) below.resume()
                    }
                    finished.forEach(::end)
                }
                Thread.sleep(10)
            } while ((shown || done?.invoke() != true) && System.currentTimeMillis() < end)
            if (shown) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            draw { pages.filter { !it.get().isFinishing }.flatMap { screen(it.get()) } } // what the app changed last
        }

        /** What [activity]'s screen shows: its window and the dialogs shown over it, the top one first. */
        fun screen(activity: Activity): List<View> =
            ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } + activity.window.decorView

        /** Whether a person sees [view]: shown, with a size, and inside the screen. */
        fun seen(view: View) = view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect())

        /** The texts a person sees on [activity]'s screen. */
        fun texts(activity: Activity): List<String> = screen(activity).flatMap(::views)
            .filterIsInstance<TextView>().filter { seen(it) && it.text.isNotBlank() }.map { it.text.toString() }

        /**
         * Scrolls [list] (and what holds it) as a person does until its row at [position] is in
         * sight, and gives that row.
         */
        fun row(list: RecyclerView, position: Int): View {
            val row = scrollTo(list, position)
            assertTrue("row $position of the list is not seen", row != null && seen(row))
            return row!!
        }

        /** The row of [list] whose view of id [id] shows [text], scrolled into sight. */
        fun row(list: RecyclerView, id: Int, text: String): View =
            row(list, (0 until list.adapter!!.itemCount).first { scrollTo(list, it)?.findViewById<TextView>(id)?.text?.toString() == text })

        /** The screen draws frames until [views] wait for no layout (10 frames at most). */
        private fun draw(views: () -> List<View>) {
            var frames = 0
            while (frames++ < 10 && views().any(View::isLayoutRequested)) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        }

        private fun scrollTo(list: RecyclerView, position: Int): View? {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            draw { listOf(list.rootView) }
            return list.findViewHolderForAdapterPosition(position)?.itemView?.also(::inSight)
        }

        /** Scrolls what holds [view] as a person does until the whole of it is in sight, as far as it can. */
        private fun inSight(view: View) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            draw { listOf(view.rootView) }
        }

        /** The texts of id [id] a person sees scrolling [list] from its top to its end; the list is left at its top. */
        fun scrolledThrough(list: RecyclerView, id: Int): List<String> {
            val texts = (0 until list.adapter!!.itemCount).flatMap { position ->
                scrollTo(list, position)?.let(::views).orEmpty().filterIsInstance<TextView>().filter { it.id == id }
                    .mapNotNull { text -> if (!seen(text)) inSight(text); text.text.toString().takeIf { seen(text) } }
            }.distinct()
            scrollTo(list, 0)
            return texts
        }

        /**
         * Taps [view] at a person's pace (the app ignores a tap within 400 ms of the last one,
         * by the wall clock), then lets the app settle until [done].
         */
        fun click(view: View, done: (() -> Boolean)? = null) {
            Thread.sleep(450)
            view.performClick()
            settle(done)
        }

        /** Taps the view that a person sees showing [text] (or the nearest clickable view holding it). */
        fun tap(activity: Activity, text: String, done: (() -> Boolean)? = null) =
            tapOn(screen(activity).flatMap(::views).first { it is TextView && seen(it) && it.text.toString() == text }, done)

        /** Taps [view] where a person does: on it, or on the nearest view holding it that takes a tap. */
        fun tapOn(view: View, done: (() -> Boolean)? = null) = click(generateSequence(view) { it.parent as? View }.first { it.isClickable }, done)

        /** Taps the view of id [name] that a person sees (an icon with no text: a login's WeChat icon, a dialog's close). */
        fun tapId(activity: Activity, name: String, done: (() -> Boolean)? = null) =
            click(screen(activity).flatMap(::views).first { it.id > 0 && seen(it) && it.resources.getResourceEntryName(it.id) == name }, done)

        /** Taps the main page's bottom tab named [name] (its icons carry no text) and waits until its page shows. */
        fun tab(main: MainActivity, name: String) {
            val position = main.binding.bottomView.tabListAdapter!!.data.indexOfFirst { it.name == name }
            assertTrue("no tab $name", position >= 0)
            click(main.binding.bottomView.binding.rvTabView.findViewHolderForAdapterPosition(position)!!.itemView) {
                main.binding.viewPager.currentItem == position
            }
        }

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

        /** A screen's [arguments] as the system hands them back from the parcel it kept them in (the screen recreated after its process ended). */
        fun parcelled(arguments: Bundle): Bundle {
            val parcel = Parcel.obtain()
            try {
                parcel.writeBundle(arguments)
                parcel.setDataPosition(0)
                return parcel.readBundle(AppStart::class.java.classLoader)!!
            } finally {
                parcel.recycle()
            }
        }
    }
}
