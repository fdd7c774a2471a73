/*
 * Checks that SplashImageView shows one of two splash drawables and consumes touches until its
 * fade-out has ended. The timing comes from the layout's attributes.
 */
package com.my.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.mup.shachikushiteyaru.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashImageViewTest {

	@Test
	public void showsSplashAndSwallowsTouchesUntilFadeEnds() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.example);
		SplashImageView splash = activity.findViewById(R.id.splash);
		int shown = shadowOf(splash.getDrawable()).getCreatedFromResId();
		// Either drawable is accepted, so the test does not fix which one gets picked.
		assertTrue(Arrays.asList(R.drawable.splash1, R.drawable.splash2).contains(shown));

		assertTrue(touch(splash));
		// the layout gives startoffset 500 and dulation 200, well short of the 3000 + 1000 default
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertFalse(touch(splash));
	}

	private static boolean touch(SplashImageView v) {
		long now = SystemClock.uptimeMillis();
		// The boolean from dispatchTouchEvent tells whether the view consumed the touch.
		return v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}
}
