/*
 * Base AsyncTask with Object type parameters whose background step returns null unless a subclass
 * overrides it.
 */
package com.normenex.xianggang.tools;

import android.os.AsyncTask;

public class NormenexAsyncTask extends AsyncTask<Object, Object, Object> {

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	}

}
