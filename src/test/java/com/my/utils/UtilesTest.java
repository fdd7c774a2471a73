/*
 * Tests the static helpers in Utiles against Robolectric shadows. These cover a long toast, the
 * network check, a Base64 SHA-1 signature hash, and copying a bundled image into a hidden external
 * folder named by a dot plus the package name.
 */
package com.my.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilesTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void makeToastShowsLongToast() {
		Utiles.makeToast(app, "hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void networkConnectedOnlyWithConnectedNetwork() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The default shadow connectivity state has a connected active network.
		assertTrue(Utiles.getNetworkConnected(app));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(Utiles.getNetworkConnected(app));
		shadowOf(cm).setActiveNetworkInfo(null);
		// A null active network also counts as not connected.
		assertFalse(Utiles.getNetworkConnected(app));
	}

	@Test
	public void signatureHashIsBase64Sha1OrEmptyWithoutPackage() throws Exception {
		// The signature is built from a hex string, and only its bytes matter here.
		Signature sig = new Signature("30820122a003020102");
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[]{sig};
		// The expected value is standard padded Base64 of the SHA-1 of the signature bytes, so the
		// 20 digest bytes become 28 characters.
		String expected = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(sig.toByteArray()));
		assertEquals(expected, Utiles.mCheckSignatureHash(app));

		shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
		// With the package removed, the helper returns an empty string instead of throwing.
		assertEquals("", Utiles.mCheckSignatureHash(app));
	}

	@Test
	public void escapeImageWritesPngOnceIntoHiddenFolder() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File png = new File(Environment.getExternalStorageDirectory(), "." + app.getPackageName() + "/splash1.png");
		Utiles.mEscapeImage(app, "splash1.png");
		// Bytes 1 to 3 of any PNG file are the ASCII letters "PNG", so this shows that real image
		// data was written.
		assertEquals("PNG", new String(Files.readAllBytes(png.toPath()), 1, 3, "US-ASCII"));
		assertEquals(Uri.fromFile(png), Utiles.mGetEscapeFileUri(app, "splash1.png"));

		// Overwriting the file with one byte and calling again shows that a file already in place
		// is not replaced.
		Files.write(png.toPath(), new byte[]{1});
		Utiles.mEscapeImage(app, "splash1.png");
		assertEquals(1, png.length());
	}

	@Test
	public void escapeImageWritesNothingWhenUnmounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Utiles.mEscapeImage(app, "splash1.png");
		// With storage unmounted, no save directory is given and no folder is created.
		assertNull(Utiles.getEscapeSaveDir(app));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "." + app.getPackageName()).exists());
	}
}
