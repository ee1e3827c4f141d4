/*
 * Turns network-failure messages into user feedback: for each of four message codes it shows a
 * long toast with a matching string resource, then calls the matching abstract hook that a
 * subclass implements. Other codes are not handled here, and every message, handled or not, is
 * passed on to Handler.handleMessage afterwards.
 */
package com.normenex.xianggang.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.normenex.xianggang.R;

public abstract class mHandler extends Handler {
	/**
	 * Used both as the toast context and to resolve the strings, so it must be non-null before any
	 * of the four codes arrives.
	 */
	private Activity activity = null;

	public mHandler(Activity mactivity) {
		activity = mactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			Toast.makeText(activity, activity.getString(R.string.nonet),
					Toast.LENGTH_LONG).show();
			apn_notexist();
			break;
		case 7:
			Toast.makeText(activity, activity.getString(R.string.netexception),
					Toast.LENGTH_LONG).show();
			stream_exception();
			break;
		case 8:
			Toast.makeText(activity, activity.getString(R.string.netfailture),
					Toast.LENGTH_LONG).show();
			network_error();
			break;
		case 9:
			Toast.makeText(activity, activity.getString(R.string.timeout),
					Toast.LENGTH_LONG).show();
			request_timeout();
			break;

		default:
			break;
		}

		super.handleMessage(msg);
	}

	abstract public void network_error();

	abstract public void request_timeout();

	abstract public void stream_exception();

	abstract public void apn_notexist();

}
