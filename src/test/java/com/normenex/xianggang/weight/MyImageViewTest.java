package com.normenex.xianggang.weight;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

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
		for (String bad : new String[] { dir + "/missing.png", write("empty.png", new byte[0]), write("junk.png", "junk".getBytes()) }) {
			view.loadNativeImage(bad);
			assertSame(shown, view.getDrawable());
		}
	}
}
