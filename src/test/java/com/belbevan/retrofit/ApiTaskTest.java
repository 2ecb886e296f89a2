/*
 * Runs the app's ApiTask sign-up, login and search calls against a local HTTP backend, started
 * once for the class, whose address reaches the app through the backend.url system property. Each
 * call is given a Listener wrapped in an APICallback. The listener's await loop drains the main
 * looper until the first callback arrives, and the assertions then read the reply's type, message
 * and call id. The search test shows that a call without a saved token gets an error, and that the
 * same call succeeds once the sign-up token is stored in MyPref.
 */
package com.belbevan.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.SearchResponse;
import com.belbevan.retrofit.model.SignUpResponse;
import com.belbevan.utility.MyPref;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The API layer against the backend stand-in, called the way the screens call it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiTaskTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, and the port it got is read back for the URL.
        server = BackendServer.start(0);
        // Set before any ApiTask is built, so every client the tests create points at this server.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared on the way out, because Host.backend starts its own server only while the
        // property is absent.
        System.clearProperty("backend.url");
    }

    /** Records the first callback; complete=false means onResponseError. */
    static class Listener implements OnApiResponseListner {
        /**
         * Null until a callback arrives; await polls this field.
         */
        Object result;
        boolean complete;
        int id;

        public void onResponseComplete(Object response, int callId) { result = response; complete = true; id = callId; }

        public void onResponseError(Object error, int callId) { result = error; id = callId; }

        /**
         * Polls up to 500 times with 20 ms sleeps, about ten seconds of wall time. Each round runs
         * the main looper's posted work, because the callbacks are delivered there. It fails with
         * "no callback" if nothing arrived.
         */
        Listener await() throws InterruptedException {
            for (int i = 0; i < 500 && result == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertNotNull("no callback", result);
            return this;
        }
    }

    /**
     * Builds a fresh ApiTask for every call and returns only once the listener holds a result.
     */
    private Listener call(String email, String password, boolean signUp) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Listener l = new Listener();
        if (signUp)
            new ApiTask(app).signupemail("f", "Ann", email, password, "", new APICallback(app, 49, l));
        else
            new ApiTask(app).login(email, password, "", new APICallback(app, 2, l));
        return l.await();
    }

    @Test
    public void loginReplyAndWrongPasswordError() throws Exception {
        // Signs ann up first so that the logins below find the account.
        assertTrue(call("ann@example.com", "secret1", true).complete);
        Listener ok = call("ann@example.com", "secret1", false);
        assertTrue(ok.complete);
        assertEquals(2, ok.id);
        assertEquals("Successfully Logged in", ((SignUpResponse) ok.result).getMessage());
        assertTrue(((SignUpResponse) ok.result).getToken().length() > 0);

        Listener bad = call("ann@example.com", "wrong", false);
        // A wrong password arrives through onResponseError, so complete stays false and the error
        // object is a MessageResponse.
        assertTrue(!bad.complete && bad.result instanceof MessageResponse);
        assertEquals("Incorrect password", ((MessageResponse) bad.result).getMessage());
    }

    @Test
    public void tokenGoesWithPlaceholderHostCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://api.music-service.example/rest4androidNov2019/public/index.php/api/search2/night";
        Listener anonymous = new Listener();
        new ApiTask(app).searchSong(url, 0, 10, new APICallback(app, 44, anonymous));
        // With no token saved yet, the search reply is an error MessageResponse.
        assertTrue(anonymous.await().result instanceof MessageResponse);

        String token = ((SignUpResponse) call("bob@example.com", "pw", true).result).getToken();
        // The token from bob's sign-up is stored under MyPref.Keys.TOKEN, and the same search is
        // repeated with it.
        new MyPref(app).setData(MyPref.Keys.TOKEN, token);
        Listener member = new Listener();
        new ApiTask(app).searchSong(url, 0, 10, new APICallback(app, 44, member));
        SearchResponse found = (SearchResponse) member.await().result;
        assertEquals(1, found.getCount());
        assertEquals("Night Drive", found.getSearchDatas().get(0).getTitle());
    }
}
