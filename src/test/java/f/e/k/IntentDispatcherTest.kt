package f.e.k

import android.content.Intent
import f.e.k.b.b.dispatch.IntentDispatcher
import f.e.k.b.b.params.AwemeOpenParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vendor.sdk.open.api.common.params.handler.ErrorCallback

@RunWith(RobolectricTestRunner::class)
class IntentDispatcherTest {

    private val errors = mutableListOf<Intent?>()
    private val onError = ErrorCallback { errors.add(it) }
    private val dispatcher = IntentDispatcher(RuntimeEnvironment.getApplication(), null, null, null, null)

    @Test
    fun anIntentGoesToTheHandlerOfItsParamsType() {
        // the type is read under the open-SDK key when the bytedance key has none
        val media = Intent().putExtra("_aweme_open_sdk_params_type", 7).putExtra("_aweme_open_sdk_params_state", "s1")
        assertTrue(dispatcher.handleIntent(media, onError))
        assertTrue(dispatcher.handleIntent(Intent().putExtra("_bytedance_params_type", 4), onError))
        // an unknown type falls to the auth handler, which does not take it
        assertFalse(dispatcher.handleIntent(Intent().putExtra("_bytedance_params_type", 9), onError))
        assertTrue(errors.isEmpty())
    }

    @Test
    fun anIntentWithoutParamsIsAnError() {
        assertFalse(dispatcher.handleIntent(Intent(), onError))
        assertFalse(dispatcher.handleIntent(Intent(), null))
        assertEquals(1, errors.size)
    }

    @Test
    fun awemeParamsAreReadFromTheBundle() {
        val params = AwemeOpenParams(Intent()
            .putExtra("_aweme_open_sdk_params_caller_package", "com.ss.android.ugc.aweme")
            .putExtra("_aweme_open_sdk_params_caller_local_entry", "entry.Activity")
            .putExtra("_aweme_open_sdk_params_client_key", "ck1")
            .putExtra("_aweme_open_sdk_params_target_landpage_scene", 2)
            .putStringArrayListExtra("_aweme_open_sdk_params_hashtag_list", arrayListOf("短剧")).extras!!)
        assertEquals(listOf("com.ss.android.ugc.aweme", "entry.Activity", "ck1", 2, listOf("短剧"), 7),
            listOf(params.callerPackage, params.callerLocalEntry, params.clientKey, params.landpageScene, params.hashtagList, params.type))
    }
}
