/*
 * Runs the app under Robolectric against a local ApiServer that accepts the token "known" as user
 * 42. The start helper stores a token and launches the splash with an optional link. It then
 * alternates draining the main looper with short sleeps until a condition holds, and returns the
 * activity the splash started. The last test checks, for each lecture kind, that a tap brings back
 * the title bar hidden in landscape.
 */
package com.udemy.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import api.ApiServer;
import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.job.SetupVisitJob;
import com.udemy.android.lecture.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static ApiServer server;
    UdemyApplication app = UdemyApplication.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = new ApiServer(0, "known", 42);
        System.setProperty("api.url", server.url());
    }

    String pref(String key) {
        return app.getSharedPreferences("UserInfo", UdemyApplication.MODE_PRIVATE).getString("com.udemy.android.sa.cyberSecurity." + key, null);
    }

    // Runs the splash until the condition holds; what it opened
    Intent start(String token, Uri link, BooleanSupplier until) throws Exception {
        // A null token removes the key, since putString with null acts like remove.
        app.addToSharedPref("com.udemy.android.sa.cyberSecurity.user.bearer_token", token);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(null, link)).setup().get();
        // This allows up to 500 rounds of 10 ms, about 5 s. Idling runs posted main-thread work
        // such as the splash runnable and AsyncTask results, while the sleep gives background
        // threads and the server time to progress.
        for (int i = 0; i < 500 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(until.getAsBoolean());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startsWithStoredToken() throws Exception {
        Uri link = Uri.parse("lecture://open/pdf");
        assertEquals(link, start("known", link, () -> app.currentUser != null).getData());
        assertEquals(42L, (long) UdemyApplication.getCurrentUser(app).getId());
    }

    @Test
    public void reportsDeviceToken() throws Exception {
        // The "" + turns a report not yet received into "null", so contains simply fails until one
        // arrives.
        start("known", null, () -> ("" + server.lastDeviceReport).contains("\"userId\":\"42\",\"deviceToken\":\"" + pref("device_token")));
    }

    @Test
    public void setsUpVisitAfterRefusedToken() throws Exception {
        // The server answers 401 for this token, so the task clears it and the splash takes the
        // no-token branch.
        start("unknown", null, () -> pref("country") != null);
        assertNull(pref("user.bearer_token"));
        String visit = pref("visit"), visitor = pref("visitor");
        // A restart restores the visitor for the next visit
        UdemyAPIRequestInterceptor.visitorToken = null;
        // onCreate reloads the saved visitor token into the interceptor.
        app.onCreate();
        new SetupVisitJob(app).run();
        // The server echoes the X-Visitor header as the visitor hash, so the new visit keeps the
        // old visitor.
        start(null, null, () -> !visit.equals(UdemyAPIRequestInterceptor.visitToken));
        assertEquals(visitor, pref("visitor"));
    }

    @Test
    @Config(qualifiers = "land")
    public void tapBringsBackTitleInLandscape() {
        for (String kind : new String[] {"article", "pdf", "video", "mashup"}) {
            LectureFragment fragment = (LectureFragment) Robolectric.buildActivity(LectureActivity.class, new Intent(null,
                    Uri.parse("lecture://open/" + kind))).setup().get().getFragmentManager().findFragmentById(android.R.id.content);
            View bar = fragment.mLectureActionBarBg, content = ((ViewGroup) fragment.getView()).getChildAt(1);
            assertEquals(View.GONE, bar.getVisibility());
            if (kind.equals("article")) {
                // The article view listens for touches rather than clicks, so it gets an ACTION_UP
                // event instead.
                content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            } else {
                content.performClick();
            }
            assertEquals(kind, View.VISIBLE, bar.getVisibility());
            assertTrue(!(fragment instanceof VideoLectureFragment) || ((VideoLectureFragment) fragment).controller.isShowing());
        }
    }
}
