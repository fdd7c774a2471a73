/*
 * Robolectric tests for MyShareDialog and MyrequestReviewDialog, both driven as AlertDialogs by
 * clicking their buttons. The click helper runs the main looper after each click, so any dismiss
 * or activity start has finished before the assertions. The share dialog shows a given layout,
 * passes the AlertDialog button constant to its listeners, and follows cancel rules that depend on
 * which constructor is used. The review dialog opens the store page on positive and only dismisses
 * on negative. Its message form shows a single OK button.
 */
package com.my.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void shareDialogShowsLayoutAndButtonsCallListener() {
		MyShareDialog d = new MyShareDialog(activity, android.R.layout.simple_list_item_1);
		List<Integer> clicks = new ArrayList<>();
		d.set_OK_Button("OK", (dialog, which) -> clicks.add(which));
		d.set_CANCEL_Button("Cancel", (dialog, which) -> clicks.add(which));
		d.set_NEUTRAL_Button("No", (dialog, which) -> clicks.add(which));
		d.show();
		// getThisDialog is expected to be the very view inflated from the layout, the text1
		// TextView of simple_list_item_1.
		assertSame(d.getThisDialog(), d.findViewById(android.R.id.text1));
		click(d, AlertDialog.BUTTON_POSITIVE);
		// Each click dismisses the dialog, so it is shown again before the next button is clicked.
		d.show();
		click(d, AlertDialog.BUTTON_NEGATIVE);
		d.show();
		click(d, AlertDialog.BUTTON_NEUTRAL);
		// The order of the list follows the click order, and each entry is the which value that
		// the listener received.
		assertEquals(List.of(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL), clicks);
		assertFalse(d.isShowing());
	}

	@Test
	public void shareDialogCancelRules() {
		MyShareDialog themed = new MyShareDialog(activity, android.R.layout.simple_list_item_1,
				android.R.style.Theme_Material_Dialog_Alert);
		themed.show();
		// The themed constructor ignores a touch outside but lets the back key dismiss.
		touchOutside(themed);
		assertTrue(themed.isShowing());
		themed.onBackPressed();
		assertFalse(themed.isShowing());

		MyShareDialog plain = new MyShareDialog(activity, android.R.layout.simple_list_item_1);
		plain.show();
		touchOutside(plain);
		// With the plain constructor, neither an outside touch nor back closes the dialog.
		plain.onBackPressed();
		assertTrue(plain.isShowing());
	}

	@Test
	public void reviewOpensMarketPageOrOnlyDismisses() {
		MyrequestReviewDialog later = new MyrequestReviewDialog(activity);
		later.show();
		click(later, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(later.isShowing());
		// A negative click starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());

		MyrequestReviewDialog review = new MyrequestReviewDialog(activity);
		review.show();
		click(review, AlertDialog.BUTTON_POSITIVE);
		assertFalse(review.isShowing());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), started.getDataString());

		// With checkActivities on, starting an intent that no activity resolves throws. The
		// positive click must still leave the dialog dismissed.
		shadowOf(activity.getApplication()).checkActivities(true); // no store app can take the intent
		MyrequestReviewDialog noStore = new MyrequestReviewDialog(activity);
		noStore.show();
		click(noStore, AlertDialog.BUTTON_POSITIVE);
		assertFalse(noStore.isShowing());
	}

	@Test
	public void messageDialogShowsTextWithOneOkButton() {
		MyrequestReviewDialog d = new MyrequestReviewDialog(activity, "Title", "Message");
		d.show();
		assertEquals("Title", shadowOf(d).getTitle().toString());
		assertEquals("Message", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
		assertEquals("OK", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The unused negative and neutral buttons are GONE rather than empty.
		assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		click(d, AlertDialog.BUTTON_POSITIVE);
		assertFalse(d.isShowing());
	}

	private static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touchOutside(Dialog d) {
		long now = SystemClock.uptimeMillis();
		// The ACTION_OUTSIDE event goes straight to Dialog.onTouchEvent, which cancels only if the
		// dialog is set to close on an outside touch.
		d.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
	}
}
