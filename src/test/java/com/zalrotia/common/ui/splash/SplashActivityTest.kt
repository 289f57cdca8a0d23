package com.zalrotia.common.ui.splash

import android.os.Looper
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ui.dialog.PrivacyPolicyDialog
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun aFirstStartRunsTheAppAndAsksForThePrivacyAgreement() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.supportFragmentManager.fragments.any { it is PrivacyPolicyDialog })
    }
}
