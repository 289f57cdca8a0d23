package stub.server

import com.xy.network.RetrofitClient
import com.xy.network.RetrofitCreateListener
import com.xy.network.XNetwork
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.util.Collections
import java.util.WeakHashMap

/**
 * Sends the calls of every client the app makes (its API, ad, pay, track and log hosts) to the
 * server stand-in of the running test. The clients are made once per sandbox, at the first
 * start of the app, so the redirect is in place before any application is created (see
 * [ServerRedirectPlugin]); a test says where to with [to].
 */
object ServerRedirect : RetrofitCreateListener {

    @Volatile
    private var stand: HttpUrl? = null

    private val redirected = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<RetrofitClient, Boolean>()))

    fun to(server: AppServer?) {
        stand = server?.baseUrl?.toHttpUrl()
    }

    override fun onCreate(client: RetrofitClient): Boolean {
        if (redirected.add(client)) client.addInterceptor { chain ->
            val to = stand ?: return@addInterceptor chain.proceed(chain.request())
            val url = chain.request().url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
        return false
    }
}

/** Puts [ServerRedirect] on the app's clients before each test's application is created. */
class ServerRedirectPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        XNetwork.addRetrofitCreateListener(ServerRedirect)
    }
}
