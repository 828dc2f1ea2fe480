/*
 * Checks that RetrofitProvider's client sends requests to the address set in the
 * BackendSetting.PROPERTY system property while keeping the intended host in the ORIGINAL_HOST
 * header. A JDK HttpServer on a loopback port records each request's path and that header and
 * answers 204, so the recorded list shows where the client actually went and what it carried.
 */
package com.fenverex.dls.net

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.RetrofitProvider
import app.util2.ActivityTracker
import app.util2.UserSession
import com.fenverex.dls.testing.Backend
import com.sun.net.httpserver.HttpServer
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress

/** The app's HTTP clients follow the dls.backend setting; the start path's request goes through it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetBackendTest {

    @get:Rule
    val backend = Backend()

    @Before
    fun setUp() {
        // ActivityTracker is given the application before any client is built.
        ActivityTracker.instance.init(ApplicationProvider.getApplicationContext())
        UserSession.setUserToken("")
    }

    @Test
    fun retrofitProviderClientIsRedirectedToTheSetting() {
        val seen = ArrayList<String>()
        // Port 0 lets the system pick a free port; server.address.port reads it back for the
        // property.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            seen.add(exchange.requestURI.path + " " + exchange.requestHeaders.getFirst(BackendSetting.ORIGINAL_HOST))
            // A length of -1 means no response body, which fits a 204.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            // The property is set before buildHttpClient so the built client sees it.
            System.setProperty(BackendSetting.PROPERTY, "http://127.0.0.1:" + server.address.port)
            val response = RetrofitProvider.buildHttpClient()
                    .newCall(Request.Builder().url("https://dls.company.example/dls/api/ping").build())
                    .execute()
            assertEquals(204, response.code)
            // Exactly one request arrived, with the original path and the original host carried in
            // the header.
            assertEquals(listOf("/dls/api/ping dls.company.example"), seen)
        } finally {
            // stop(0) closes at once; being in finally, it frees the port even when an assertion
            // fails.
            server.stop(0)
        }
    }
}
