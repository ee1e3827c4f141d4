/*
 * Tests MyImageView loading from a local file and from an HTTP URL, using an in-memory 3x2 PNG as
 * the known image. Failed local loads of missing, empty or non-image files must keep the last
 * drawable and must not leave file descriptors open. A network load must store the downloaded
 * bytes at the given path and then show them, while a failed download leaves the view unchanged.
 */
package com.normenex.xianggang.weight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.normenex.xianggang.tools.NormenexAsyncTask;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {
	private final File dir = RuntimeEnvironment.getApplication().getCacheDir();
	private final MyImageView view = new MyImageView(RuntimeEnvironment.getApplication());
	private final byte[] png = png();

	private static byte[] png() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The 3x2 size lets the tests recognise this image by its intrinsic width of 3.
		Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private String write(String name, byte[] data) throws Exception {
		return Files.write(new File(dir, name).toPath(), data).toString();
	}

	@Test
	public void loadNativeImageShowsAnImageAndKeepsItForBadFiles() throws Exception {
		view.loadNativeImage(write("a.png", png));
		Drawable shown = view.getDrawable();
		assertEquals(3, shown.getIntrinsicWidth());
		String[] bad = { dir + "/missing.png", write("empty.png", new byte[0]), write("junk.png", "junk".getBytes()) };
		// Counts this process's open descriptors before 150 failing loads; a growth of 50 or more
		// would mean files left open.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 50; i++)
			for (String path : bad) {
				view.loadNativeImage(path);
				assertSame(shown, view.getDrawable());
			}
		assertTrue(new File("/proc/self/fd").list().length < open + 50);
	}

	@Test
	public void loadNetworkImageDownloadsToThePathAndShowsIt() throws Exception {
		// Port 0 binds a free port, read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/a.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			view.loadNetworkImage(url + "/a.png", dir + "/img/a.png");
			waitForTasks();
			assertArrayEquals(png, MyImageView.getDataFromFile(dir + "/img/a.png"));
			Drawable shown = view.getDrawable();
			assertEquals(3, shown.getIntrinsicWidth());
			// No context handles /missing.png, so the server answers 404 and the shown image must
			// stay the same.
			view.loadNetworkImage(url + "/missing.png", dir + "/img/b.png");
			waitForTasks();
			assertSame(shown, view.getDrawable());
		} finally {
			server.stop(0);
		}
	}

	// AsyncTask runs tasks one after another: when a later one ends, the image task has ended too.
	private static void waitForTasks() throws Exception {
		// The timeout fails the test instead of hanging, and idling afterwards runs the results
		// the tasks posted to the main thread.
		new NormenexAsyncTask().execute().get(5, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
