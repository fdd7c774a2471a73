/*
 * Checks that MyAdWebView loads the URL from its layout attribute or from its constructor
 * argument. It must stay GONE and load nothing when there is no active network.
 */
package com.my.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.mup.shachikushiteyaru.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAdWebViewTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void loadsUrlAttributeOrGivenPath() {
		activity.setContentView(R.layout.example);
		MyAdWebView web = activity.findViewById(R.id.ad_web);
		assertEquals(View.VISIBLE, web.getVisibility());
		// The WebView shadow records the last URL passed to loadUrl.
		assertEquals("http://localhost/banner.gif", shadowOf(web).getLastLoadedUrl());
		MyAdWebView icon = new MyAdWebView(activity, "file:///android_asset/icon.html");
		assertEquals("file:///android_asset/icon.html", shadowOf(icon).getLastLoadedUrl());
	}

	@Test
	public void hiddenAndLoadsNothingWithoutNetwork() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is removed before the layout is inflated, so the view sees no connection
		// when it is created.
		shadowOf(cm).setActiveNetworkInfo(null);
		activity.setContentView(R.layout.example);
		MyAdWebView web = activity.findViewById(R.id.ad_web);
		assertEquals(View.GONE, web.getVisibility());
		assertNull(shadowOf(web).getLastLoadedUrl());
	}
}
