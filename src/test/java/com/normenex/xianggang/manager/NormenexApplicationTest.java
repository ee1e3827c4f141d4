/*
 * Checks under Robolectric that the started host application becomes the singleton, that its
 * version name is read at startup, and that StringValue.updateUrl ends with a query for that
 * version.
 */
package com.normenex.xianggang.manager;

import static org.junit.Assert.*;

import com.normenex.xianggang.tools.StringValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NormenexApplicationTest {
	@Test
	public void hostStartsTheAppWithItsVersion() {
		assertSame(RuntimeEnvironment.getApplication(), NormenexApplication.getInstance());
		assertEquals("1.0", NormenexApplication.getInstance().appVersion);
		assertTrue(StringValue.updateUrl.endsWith("appname=xianggang&platform=android&version=1.0"));
	}
}
