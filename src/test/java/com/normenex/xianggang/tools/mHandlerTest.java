/*
 * Sends each message code to an mHandler on an activity and checks which toast text appears and
 * which overridden hook runs for it.
 */
package com.normenex.xianggang.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.normenex.xianggang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class mHandlerTest {
	@Test
	public void eachFailureCodeShowsItsMessageAndCallsItsHook() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final StringBuilder calls = new StringBuilder();
		// Each hook appends its own code, so a single message leaves exactly that code in calls,
		// for example "7" after code 7.
		mHandler handler = new mHandler(activity) {
			public void network_error() { calls.append(8); }
			public void request_timeout() { calls.append(9); }
			public void stream_exception() { calls.append(7); }
			public void apn_notexist() { calls.append(5); }
		};
		// Codes and texts pair by index; code 6 has no text, so it must show no toast and call no
		// hook.
		int[] codes = { 5, 7, 8, 9, 6 };
		int[] texts = { R.string.nonet, R.string.netexception, R.string.netfailture, R.string.timeout };
		for (int i = 0; i < codes.length; i++) {
			// Both checks read state left by one message only, so the toast record and the call
			// log are cleared before each send.
			ShadowToast.reset();
			calls.setLength(0);
			handler.sendEmptyMessage(codes[i]);
			// The message is only queued by sendEmptyMessage; idling the main looper handles it
			// before the asserts.
			shadowOf(Looper.getMainLooper()).idle();
			boolean failure = i < texts.length;
			assertEquals(failure ? activity.getString(texts[i]) : null, ShadowToast.getTextOfLatestToast());
			assertEquals(failure ? "" + codes[i] : "", calls.toString());
		}
	}
}
