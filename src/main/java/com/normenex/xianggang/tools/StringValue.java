/*
 * Holds storage paths and web service URLs as constants that are built by string concatenation
 * when the class is first loaded. The SQLite file path is derived from the data directory plus the
 * database name. The update URL reads appVersion from NormenexApplication.getInstance() during
 * that same class initialization.
 */
package com.normenex.xianggang.tools;

import android.os.Environment;

import com.normenex.xianggang.manager.NormenexApplication;

public class StringValue {
	/**
	 * Resolved once when the class loads, e.g. the external storage root followed by
	 * "/NormenexData/4265".
	 */
	public static final String DATAPATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/LvrenData/4265";
	public static final String SQLITE_NAME = "4265.guide.v37.37.37.sqlite";
	/**
	 * For example, DATAPATH, a slash and SQLITE_NAME combine into the storage root followed by
	 * /LvrenData/4265/4265.guide.v37.37.37.sqlite.
	 */
	public static final String SQLFILE_PATH = DATAPATH + "/" + SQLITE_NAME;
	public static final String APPCITY = "xianggang";

	/**
	 * Computed once at class load, so the version it carries is whatever appVersion held at that
	 * moment.
	 */
	public static final String updateUrl = "http://www.guide-service.example/index.php?act=guideapi.checkAppUpdate&appname="
			+ APPCITY
			+ "&platform=android&version="
			+ NormenexApplication.getInstance().appVersion;
	/**
	 * Unlike updateUrl, both home URLs send fixed platform and version parameters rather than the
	 * app version.
	 */
	public static final String HOME_COMMONURL = "http://www.guide-service.example/index.php?act=guideapi.getArticleList&platform=ios&version=2.2&appname="
			+ APPCITY + "&page=1";
	public static final String HOME_RECOMMENDURL = "http://www.guide-service.example/index.php?act=guideapi.getArticleTopList&appname="
			+ APPCITY + "&platform=ios&version=2.2";

	public static final String TOOLS_WEATHERURL = "http://www.guide-service.example/index.php?act=guideapi.getWeather&key=101320101";
	public static final String TOOLS_CURRENCYCONVERTERURL = "http://www.guide-service.example/index.php?act=guideapi.getExchangeRate";
	public static final String TOOLS_SUBMITIDEARURL = "http://www.guide-service.example/guideapi/submitFeedback";
	public static final String MORE_APPINFOSURL = "http://www.guide-service.example/index.php?act=guideapi.getMoreNewApps";

}
