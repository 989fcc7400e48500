/*
 * Starts the app the way a first run does and leaves a readable trace of the result.
 * @LazyApplication holds back the Application, so the @Before can lay saved data first; the
 * LifecycleReset call then creates the Application, and the server URL is pointed at a
 * MockWebServer serving classpath files. The test resumes MainActivity and polls until the home
 * fragment's list has at least five items. It then prints the visible view tree and saves a
 * screenshot of the window.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.core.home.HHHomeFragment;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.tools.utils.resource.AppContextKt;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the manifest's Application runs its steps, then MainActivity is resumed and its home page loads
 * from a local server that answers with the files under src/test/resources/local-server. Prints the visible
 * views and writes target/start.png, so it is also the README's start command. The files under
 * src/test/resources/app-data, if any, are laid in the app's data folder before it starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void trackThisAppAndStartTheLocalServer() throws Exception {
        // This must come before trackThisApp, whose getApplication call creates the lazy
        // Application; files laid afterwards could come too late for its start steps.
        AppData.lay(Paths.get("src/test/resources/app-data"));
        LifecycleReset.trackThisApp();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The request path is looked up as a classpath resource, e.g. GET /biz-api/v1/x
                // reads /local-server/biz-api/v1/x. A missing resource gives 404 and a read error
                // gives 500. encodedPath keeps percent escapes, so resource names must match the
                // encoded form.
                InputStream file = getClass().getResourceAsStream("/local-server" + request.getRequestUrl().encodedPath());
                try {
                    return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().readFrom(file));
                } catch (java.io.IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString());
    }

    @After
    public void stopTheLocalServer() throws Exception {
        // RequestEnvService is a singleton that outlives the test, so the default URL is restored
        // before the server goes away.
        RequestEnvService.getInstance().setServerUrl(RequestEnvService.DEFAULT_SERVER_URL);
        server.shutdown();
    }

    @Test
    public void startsTheAppAndShowsMainActivity() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppContextKt.getAppContext());

        // setup() runs create, start, postCreate and resume, and makes the activity visible, so
        // the window has been laid out before it is drawn below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, BaseRawActivity.getTopActivity());
        assertTrue(ActivityLifecycleManager.isAppInForeground());
        HHHomeFragment home = (HHHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        // The home list fills asynchronously. Each round sleeps 20 ms and then runs the
        // main-looper tasks that are due, which delivers results posted from other threads. The
        // loop fails after 10 s rather than hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (home.getAdapter().getItemCount() < 5) {
            assertTrue("the home page loads from the local server", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Prints depth first, indenting two spaces per level, e.g. `  TextView #title "Home"`. A view
     * that is not VISIBLE is skipped along with its whole subtree.
     */
    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() == View.NO_ID ? "" : " #" + name(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Uses the resource entry name of the id, or its hex value when no resource has that id, e.g.
     * an id made at runtime.
     */
    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
