/*
 * ImageView that shows an image stored in a local file, optionally downloading it first.
 * loadNetworkImage copies the URL's bytes to the given path in a background task, then on
 * completion calls loadNativeImage. That method reads the whole file into memory with
 * getDataFromFile and decodes it with bytesToBitmap. The view keeps its current image whenever
 * downloading, reading or decoding yields null.
 */
package com.normenex.xianggang.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.normenex.xianggang.tools.NormenexAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MyImageView extends ImageView {
	private Context mContext;

	public MyImageView(Context context) {
		super(context);
		mContext = context;
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public void loadNativeImage(String imgPath) {
		byte[] bytes = getDataFromFile(imgPath);
		Bitmap bitmap = bytesToBitmap(bytes);
		if (bitmap != null)
			setImageBitmap(bitmap);
	}

	public void loadNetworkImage(final String imgUrl, final String imgPath) {
		new NormenexAsyncTask() {
			@Override
			protected Object doInBackground(Object... params) {
				try {
					File file = new File(imgPath);
					// getParentFile returns null for a bare file name, so imgPath needs a
					// directory part.
					file.getParentFile().mkdirs();
					InputStream in = new URL(imgUrl).openStream();
					FileOutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[4096];
					int len;
					while ((len = in.read(buffer)) != -1)
						out.write(buffer, 0, len);
					out.close();
					in.close();
					// Returning the path rather than null is what tells onPostExecute the download
					// succeeded.
					return imgPath;
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				// onPostExecute runs on the UI thread, which is why the bitmap is set here and not
				// in the background step.
				if (result != null)
					loadNativeImage(imgPath);
			}
		}.execute();
	}

	/**
	 * load image from file
	 * 
	 * @param fileLocation path of the file to read
	 * @return the file contents, or null if the file is missing, empty or unreadable
	 */
	public static byte[] getDataFromFile(String fileLocation) {
		byte[] result = null;
		File file = new File(fileLocation);
		FileInputStream ips;
		try {
			// A missing file throws FileNotFoundException, which the outer catch absorbs, so the
			// method falls through to return null.
			ips = new FileInputStream(file);
			int byteavailable = (int) file.length();
			// An empty file yields null, which bytesToBitmap also treats as no image.
			if (ips == null || (byteavailable == 0)) {
				ips.close();
				return null;
			}
			result = new byte[byteavailable];
			try {
				ips.read(result);
				return result;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} finally {
				ips.close();
			}
		} catch (IOException e) {
		}
		return null;
	}

	/**
	 * from byte array get bmp
	 * 
	 * @param bitmapBytes encoded image data, may be null
	 * @return bitmap, or null if the data is empty or cannot be decoded
	 */
	public static Bitmap bytesToBitmap(byte[] bitmapBytes) {
		Bitmap bitmap = null;
		// Null or zero-length input skips decoding; decodeByteArray itself returns null for data
		// it cannot decode.
		if (bitmapBytes != null && bitmapBytes.length != 0) {
			try {
				bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0,
						bitmapBytes.length);
			} catch (OutOfMemoryError e) {
				// Running out of memory while decoding is absorbed here, and the method returns
				// null.
				System.gc();
				e.printStackTrace();
			}
		}

		return bitmap;
	}
}
