/*
 * Keeps the running Application in a static field and reads the package's version name once at
 * startup. getInstance returns null until onCreate runs.
 */
package com.normenex.xianggang.manager;

import android.app.Application;
import android.content.pm.PackageManager.NameNotFoundException;

public class NormenexApplication extends Application {
	private static NormenexApplication instance;
	public String appVersion;

	public static NormenexApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			// If the lookup fails, appVersion stays null.
			e.printStackTrace();
		}
	}
}
