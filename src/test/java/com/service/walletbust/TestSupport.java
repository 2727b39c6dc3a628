package com.service.walletbust;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.service.walletbust.ui.auth.models.LoginUserResponse;
import com.service.walletbust.utils.SessionManager;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Shared steps of the tests: a signed-in session, the server base pointed at a MockWebServer,
 * and waiting on the main looper until the replies have arrived.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Stores the login reply the way the sign-in keeps it. */
    public static void signIn(String userId, String loginCode, String userName) {
        LoginUserResponse login = new Gson().fromJson("{\"status\":\"Success\",\"UserId\":\"" + userId
                + "\",\"LoginCode\":\"" + loginCode + "\",\"UserName\":\"" + userName + "\"}", LoginUserResponse.class);
        new SessionManager(RuntimeEnvironment.getApplication()).setLoginData(login);
    }

    /** Starts a MockWebServer and points every URL the app builds at it. */
    public static MockWebServer startServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        System.setProperty("api.base.url", server.url("/dashboard/api/").toString());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }
}
