/*
 * Checks that MySharedPref stores string, int and boolean values that a new instance on the same
 * context reads back. The values live in the private "prefs" file, and keys that are missing
 * return the caller's default.
 */
package com.my.utils;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySharedPrefTest {

	@Test
	public void valuesOutlastTheInstanceAndMissingKeysGiveDefaults() {
		Context c = RuntimeEnvironment.getApplication();
		MySharedPref pref = new MySharedPref(c);
		pref.putPrefString("name", "taro");
		pref.putPrefInt("score", 42);
		pref.putPrefboolean("sound", true);

		MySharedPref again = new MySharedPref(c);
		assertEquals("taro", again.getPrefString("name", ""));
		assertEquals(42, again.getPrefInt("score", 0));
		assertTrue(again.getPrefBoolean("sound", false));
		// Reading the "prefs" file directly shows that the class writes to that store name.
		assertEquals(42, c.getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("score", 0));

		assertEquals("none", again.getPrefString("missing", "none"));
		assertEquals(-1, again.getPrefInt("missing", -1));
		assertFalse(again.getPrefBoolean("missing", false));
	}
}
