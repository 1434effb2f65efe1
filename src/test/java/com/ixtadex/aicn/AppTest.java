/*
 * Base of the Robolectric tests. Before each test class it makes sure something listens on local
 * port 8765, starting the Python service under stubs/service when nothing does. Before each test
 * it clears the cached data and settings singletons by reflection. start builds MainActivity
 * through its lifecycle and lets the main looper run; the other helpers find, click and wait on
 * views of that activity.
 */
package com.ixtadex.aicn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixtadex.aicn.data.AppData;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Helpers of the app's tests: the park service stand-in on its port, a fresh read of the data
 * file for each test, and the app started as its launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set only when this class started the process itself, so stopService leaves alone a service
     * that was already running.
     */
    private static Process service;
    protected MainActivity activity;

    @BeforeClass
    public static void startService() throws Exception {
        if (portOpen()) return;
        service = new ProcessBuilder("python3", "stubs/service/server.py", "--port", "8765")
                .directory(new File(System.getProperty("user.dir"))).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls up to 100 times at 50 ms, about five seconds, and carries on even if the port
        // never opens.
        for (int i = 0; i < 100 && !portOpen(); i++) Thread.sleep(50);
    }

    @AfterClass
    public static void stopService() throws Exception {
        if (service != null) service.destroy();
        if (service != null) service.waitFor();
        service = null;
    }

    private static boolean portOpen() {
        try (Socket socket = new Socket("127.0.0.1", 8765)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Before
    public void freshData() throws Exception {
        // Tests edit the loaded data in place, so clearing these statics keeps one test's edits
        // from reaching the next.
        java.lang.reflect.Field data = AppData.class.getDeclaredField("data");
        data.setAccessible(true);
        data.set(null, null);
        java.lang.reflect.Field settings = com.ixtadex.aicn.config.Settings.class.getDeclaredField("instance");
        settings.setAccessible(true);
        settings.set(null, null);
    }

    protected MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Advances the paused main looper by 500 ms, running the posted work and timers that fall
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of a 20 ms sleep plus a looper advance. The sleeps give the worker threads
        // real time to answer before their posted callbacks are run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    protected androidx.fragment.app.Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(nl.recreatieapps.MarinaStrandbad.R.id.activity_main_content_frame);
    }

    /** Clicks the start grid's cell that has the label. */
    protected void clickGrid(String label) {
        android.widget.GridView grid = view(nl.recreatieapps.MarinaStrandbad.R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Clicks every cell whose title matches, not just the first.
            if (((com.ixtadex.aicn.adapters.GridItem) grid.getAdapter().getItem(i)).title.equals(label)) grid.performItemClick(null, i, i);
        }
        idle();
    }

    protected String loadedUrl(int webViewId) {
        return shadowOf((android.webkit.WebView) view(webViewId)).getLastLoadedUrl();
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }
}
