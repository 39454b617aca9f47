/*
 * Tests GlideImageStrategy.saveImage against a local HTTP server that serves a fixed byte array at
 * /pic.jpg. The listener appends every callback to events as text, and await pumps Robolectric's
 * main looper until enough events have arrived, so the asserts read events by position: index 0 is
 * the start, and index 1 is the saved path or a failure. The success test also records download
 * progress through ProgressManager, and the failure test runs two saves in a row.
 */
package com.core.lib.common.glide.strategy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.core.lib.common.glide.progress.OnImageSaveListener;
import com.core.lib.common.glide.progress.ProgressInfo;
import com.core.lib.common.glide.progress.ProgressListener;
import com.core.lib.common.glide.progress.ProgressManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** X6: a picture is saved to the gallery through Glide (with download progress) and the listener hears how it went. */
@RunWith(RobolectricTestRunner.class)
public class GlideImageStrategyTest {

    /**
     * These bytes only need to equal what is read back from the saved file.
     */
    private static final byte[] PICTURE = "a picture's bytes".getBytes();

    private HttpServer server;
    private String base;
    private Activity activity;
    /**
     * Filled by the listener's callbacks, which run while await idles the main looper.
     */
    private final List<String> events = new ArrayList<>();

    private final OnImageSaveListener listener = new OnImageSaveListener() {
        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onSuccess(String dir, String fileName) {
            // dir and fileName are joined as given, and the success test opens the result as a
            // File.
            events.add(dir + fileName);
        }

        @Override
        public void onFailed(String msg) {
            events.add("failed " + msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and base reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.jpg", exchange -> {
            // Sending a fixed length makes the response carry a Content-Length for the picture.
            exchange.sendResponseHeaders(200, PICTURE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PICTURE);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // setup() takes the activity through create, start and resume, so saveImage gets a live
        // activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void X6_saveImageWritesThePictureAndReportsProgress() throws Exception {
        // Granted before the save; the second test shows the failure reported without it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = base + "/pic.jpg";
        List<ProgressInfo> progress = new ArrayList<>();
        // Registered under the same url before saveImage starts, so the download's updates reach
        // this listener.
        ProgressManager.getInstance().addListener(url, new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo info) {
                progress.add(info);
            }

            @Override
            public void onError(long id, Exception e) {
            }
        });

        new GlideImageStrategy().saveImage(activity, url, null, listener);
        // Waits for two events: the start and the saved path.
        await(2);

        assertEquals("start", events.get(0));
        File saved = new File(events.get(1));
        assertTrue(saved.getName().endsWith(".jpg"));
        assertArrayEquals(PICTURE, Files.readAllBytes(saved.toPath()));
        // The last update must be the finished one, at 100 percent.
        ProgressInfo last = progress.get(progress.size() - 1);
        assertTrue(last.isFinish());
        assertEquals(100, last.getPercent());
    }

    @Test
    public void saveImageReportsAMissingPictureAndAMissingPermission() {
        // No permission has been granted yet, so this save should give the start and then the
        // permission failure.
        new GlideImageStrategy().saveImage(activity, base + "/pic.jpg", null, listener);
        await(2);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server has no context for /none.jpg, so once permission is granted the download
        // itself fails.
        new GlideImageStrategy().saveImage(activity, base + "/none.jpg", null, listener);
        // Waits for four events in all: two for each save.
        await(4);

        assertEquals("failed 图片保存失败：没有储存权限", events.get(1));
        assertEquals("failed 图片保存失败", events.get(3));
    }

    private void await(int count) {
        // Caps the wait at 10 seconds; await asserts nothing itself, so a timeout shows up as a
        // failing events.get.
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            // idle runs the tasks already queued on the main thread, such as posted callbacks, and
            // yield gives the background download threads a chance to run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
