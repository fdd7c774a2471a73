/*
 * An AlertDialog whose body is inflated from a layout resource passed in, with helpers to set its
 * three standard buttons. Callers reach the inflated view through getThisDialog to find and fill
 * its child views.
 */
package com.my.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public class MyShareDialog extends AlertDialog {
	private View dialogLayout;
	private Context myCon;
	private DialogInterface mDialog;
	
	public MyShareDialog(Context context,int res_id,int dTheme) {
		super(context,dTheme);
		myCon=context;
		dialogLayout=LayoutInflater.from(myCon).inflate(res_id, null);
	    setView(dialogLayout);
	    // With this theme constructor, a touch outside the frame does not cancel the dialog.
	    setCanceledOnTouchOutside(false);//枠外タッチキャンセル
	    mDialog=this;
	  }
	
	public MyShareDialog(Context context,int res_id) {
		super(context);
		myCon=context;
		dialogLayout=LayoutInflater.from(myCon).inflate(res_id, null);
	    setView(dialogLayout);
	    setCanceledOnTouchOutside(true);//枠外タッチキャンセル
	    // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so
	    // setCancelable(false) has to come after it to turn cancelling off again.
	    setCancelable(false);//キャンセル不可
	    mDialog=this;
	  }
	
	public View getThisDialog(){
		return dialogLayout;
	}
	/**
	 * Each of these setters replaces any earlier button in the same slot, so call them before
	 * show.
	 */
	public void set_OK_Button(String str_ok,DialogInterface.OnClickListener myListner){
	    this.setButton(AlertDialog.BUTTON_POSITIVE,str_ok, myListner);
	}
	public void set_CANCEL_Button(String str_cancel,DialogInterface.OnClickListener myListner){
	    this.setButton(AlertDialog.BUTTON_NEGATIVE, str_cancel, myListner);
	}
	public void set_NEUTRAL_Button(String str_no,DialogInterface.OnClickListener myListner){
	    this.setButton(AlertDialog.BUTTON_NEUTRAL,str_no, myListner);
	}
}
