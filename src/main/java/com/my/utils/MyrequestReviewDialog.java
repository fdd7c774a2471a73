/*
 * Two simple AlertDialogs. The single-argument form asks the user to rate the app: its positive
 * button opens the app's store page through a market URI built from the package name, and its
 * negative button only closes. The other form shows a given title and message with one OK button
 * that closes it.
 */
package com.my.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class MyrequestReviewDialog extends AlertDialog {
	private Context myCon;
	public MyrequestReviewDialog(Context context) {
		super(context);
		this.myCon=context;
		setTitle("レビューのお願い");
		setMessage("ダウンロードありがとうございます。\nよろしかったら評価をぜひお願いします!!");
		setButton(AlertDialog.BUTTON_POSITIVE, "評価する", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int idx) {
				// The dialog is dismissed before the store page is requested, so it is already
				// gone even if the launch fails.
				dialog.dismiss();
				String _market="market://details?id="+myCon.getPackageName();
				Uri uri=Uri.parse(_market);
				
				Intent intent=new Intent(Intent.ACTION_VIEW, uri);
				// With no app for the market: scheme there is no page to open; the dialog only closes.
				try {
					myCon.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
		setButton(AlertDialog.BUTTON_NEGATIVE,"後で", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int idx) {
				dialog.dismiss();
			}
		});
	}
	
	public MyrequestReviewDialog(Context context,String _title,String _msg) {
		super(context);
		this.myCon=context;
		setTitle(_title);
		setMessage(_msg);
		setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int idx) {
				dialog.dismiss();
			}
		});
	}

	
}
