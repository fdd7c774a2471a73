/*
 * Robolectric tests for CustomNormalButton, using buttons inflated from the example layout. A
 * button with an image pair gets a state-list background. A button without one fades by an alpha
 * animation on touch and still delivers its click. Sizes and margins scale by the shorter screen
 * side divided by 640. The touch helper sends each event and then runs posted work, and endAlpha
 * reads the final alpha of whatever animation the button holds at that moment.
 */
package com.my.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.mup.shachikushiteyaru.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomNormalButtonTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The layout must contain the button_pair and button_fade ids that the tests look up.
		activity.setContentView(R.layout.example);
		// Running the main looper's queue lets work posted during inflation and setup finish
		// before any test reads the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void imagePairShowsTapWhilePressed() {
		CustomNormalButton b = activity.findViewById(R.id.button_pair);
		assertTrue(b.getBackground() instanceof StateListDrawable);
		b.setPressed(true);
		// getCurrent returns the drawable that the state list picked for the pressed state; the
		// shadow reports which resource it was built from.
		assertEquals(R.drawable.btn_tap, shadowOf(b.getBackground().getCurrent()).getCreatedFromResId());
		b.setPressed(false);
		assertEquals(R.drawable.btn_normal, shadowOf(b.getBackground().getCurrent()).getCreatedFromResId());
	}

	@Test
	public void withoutPairTouchFadesAndClickStillFires() {
		CustomNormalButton b = activity.findViewById(R.id.button_fade);
		assertFalse(b.getBackground() instanceof StateListDrawable);
		boolean[] clicked = {false};
		b.setOnClickListener(v -> clicked[0] = true);
		touch(b, MotionEvent.ACTION_DOWN);
		// A down event leaves a fade animation whose final alpha is 0.5.
		assertEquals(0.5f, endAlpha(b.getAnimation()), 0.001f);
		touch(b, MotionEvent.ACTION_UP);
		assertEquals(1f, endAlpha(b.getAnimation()), 0.001f);
		assertTrue(clicked[0]);
		touch(b, MotionEvent.ACTION_DOWN);
		// A cancel with no up after the down must also restore full alpha.
		touch(b, MotionEvent.ACTION_CANCEL);
		assertEquals(1f, endAlpha(b.getAnimation()), 0.001f);
	}

	@Test
	public void sizeAndMarginsScaleByShorterSide() {
		CustomNormalButton b = activity.findViewById(R.id.button_pair);
		int w = activity.getResources().getDisplayMetrics().widthPixels;
		int h = activity.getResources().getDisplayMetrics().heightPixels;
		// For example, a 480x800 screen gives per 0.75, so the width is 240, the height 90, the
		// left margin 15, and the other margins 7 after the int cast truncates 7.5.
		float per = Math.min(w, h) / 640f;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) b.getLayoutParams();
		assertEquals((int) (320 * per), lp.width);
		assertEquals((int) (120 * per), lp.height);
		assertEquals((int) (20 * per), lp.leftMargin);
		assertEquals((int) (10 * per), lp.topMargin);
		assertEquals((int) (10 * per), lp.rightMargin);
		assertEquals((int) (10 * per), lp.bottomMargin);
		// the fading button has no wid/hei and keeps its layout's params
		assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT,
				activity.findViewById(R.id.button_fade).getLayoutParams().width);
	}

	private static void touch(CustomNormalButton b, int action) {
		long now = SystemClock.uptimeMillis();
		// The event lands at (1,1), inside the button, with meta state 0.
		b.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static float endAlpha(Animation a) {
		Transformation t = new Transformation();
		a.setStartTime(0);
		// Because the start time is set to 0, asking at time equal to the duration gives the end
		// state without waiting in real time.
		a.getTransformation(a.getDuration(), t);
		return t.getAlpha();
	}
}
