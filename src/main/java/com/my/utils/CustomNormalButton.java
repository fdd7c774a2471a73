/*
 * An image button that gives touch feedback in one of two ways and can size itself from XML
 * attributes scaled to the screen. The attribute constructor picks the mode. When both the normal
 * and tap drawable ids are given, it installs a pressed/normal state background. Otherwise it
 * listens to its own touches and fades itself with two alpha animations. It also stores wid, hei
 * and four margins from XML, and onAttachedToWindow turns them into pixel LayoutParams once the
 * view is in a window.
 */
package com.my.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;

//******************************************
// ImageButtonの通常版　タッチでタップ画像に変わるだけ。画像指定が無ければアルファ変化
// 以下のカスタム属性をXML上に指定することで、
//  normal,tapで通常状態→タッチ状態の画像を指定できる。
// また、
//  wid=横幅,hei=高さ,mn=全マージン, ml,mt,mr,mbで各マージンを指定
//  ということが出来る（画面の短辺640基準で拡縮）。
//******************************************

public class CustomNormalButton extends ImageButton implements View.OnTouchListener{
	/**
	 * Set only by the attribute constructor; onAttachedToWindow uses it to read the display
	 * metrics.
	 */
	private Context con;
	private AlphaAnimation alphaDown;
	private AlphaAnimation alphaUp;

	/**
	 * Sizes in units where the screen's short side is 640; zero means unset.
	 */
	private int wid=0;
	private int hei=0;
	/**
	 * Margins in left, top, right, bottom order, the same order that setMargins takes.
	 */
	private int[] mn=new int[4];
	
	public CustomNormalButton(Context context) {
		super(context);

	}

	//　XML上でImageButtonを置き、normalとtapに画像IDを
	//　指定する。両方に同じ画像を指定することも可能である。
	public CustomNormalButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.con = context;
		// An attribute value of 0 counts as absent, so both ids must be set for the image mode;
		// with either one missing the alpha fade is used instead.
		if(attrs.getAttributeResourceValue(null, "normal", 0)!=0
				&&attrs.getAttributeResourceValue(null, "tap", 0)!=0){
			setButtonState(attrs.getAttributeResourceValue(null, "normal", 0),
					attrs.getAttributeResourceValue(null, "tap", 0));		
		}else{
			alphaDown=new AlphaAnimation(1.0f,0.5f);
			alphaUp=new AlphaAnimation(0.5f,1.0f);
			alphaDown.setDuration(100);
			alphaUp.setDuration(100);
			// Fill-after keeps the final alpha once each 100 ms animation ends, so the button
			// stays at half alpha while it is held down.
			alphaDown.setFillAfter(true);
			alphaUp.setFillAfter(true);
			setOnTouchListener(this);
		}

		//　LayoutParams用
		if(attrs.getAttributeIntValue(null, "wid", 0)!=0){
			wid=attrs.getAttributeIntValue(null, "wid", 0);
		}

		if(attrs.getAttributeIntValue(null, "hei", 0)!=0){
			hei=attrs.getAttributeIntValue(null, "hei", 0);
		}

		// mn fills all four margins first, and the single-side attributes below then override it;
		// for example mn=10 with ml=30 gives 30,10,10,10.
		if(attrs.getAttributeIntValue(null, "mn", 0)!=0){
			for(int i=0;i<4;i++){
				mn[i]=attrs.getAttributeIntValue(null, "mn", 0);
			}
		}

		if(attrs.getAttributeIntValue(null, "ml", 0)!=0){
			mn[0]=attrs.getAttributeIntValue(null, "ml", 0);
		}

		if(attrs.getAttributeIntValue(null, "mt", 0)!=0){
			mn[1]=attrs.getAttributeIntValue(null, "mt", 0);
		}

		if(attrs.getAttributeIntValue(null, "mr", 0)!=0){
			mn[2]=attrs.getAttributeIntValue(null, "mr", 0);
		}

		if(attrs.getAttributeIntValue(null, "mb", 0)!=0){
			mn[3]=attrs.getAttributeIntValue(null, "mb", 0);
		}
		
	}

	  @Override
	  @SuppressLint("NewApi")
		protected void onAttachedToWindow(){
		  super.onAttachedToWindow();
		// Both wid and hei must be non-zero; otherwise the XML layout size and margins are left as
		// they are, even when margins were given.
		if(wid != 0 && hei != 0){
		  int _pxw=con.getResources().getDisplayMetrics().widthPixels;
		  int _pxh=con.getResources().getDisplayMetrics().heightPixels;
		  float _uiPer=0;
		  // Scaling uses the short side: on a 1080x1920 screen the factor is 1080/640 = 1.6875, so
		  // wid=200 becomes (int)337.5 = 337 px.
		  if(_pxw < _pxh){
			  _uiPer=_pxw/640f;
		  }else{
			  _uiPer=_pxh/640f;
		  }
		  LinearLayout.LayoutParams lParams=new LinearLayout.LayoutParams((int)(wid*_uiPer),(int)(hei*_uiPer));
		  lParams.setMargins((int)(mn[0]*_uiPer), (int)(mn[1]*_uiPer), (int)(mn[2]*_uiPer), (int)(mn[3]*_uiPer));
		  setLayoutParams(new LinearLayout.LayoutParams(lParams));
		}
	  }


	public void setButtonState(int _n,int _t){
		Drawable _normal=getResources().getDrawable(_n);
		Drawable _tap=getResources().getDrawable(_t);
		StateListDrawable sld=new StateListDrawable();
		// StateListDrawable uses the first entry whose states match, so pressed is listed first.
		// The enabled and not-enabled entries between them match every other state, so the normal
		// image shows whenever the button is not pressed.
		sld.addState(new int[]{android.R.attr.state_pressed}, _tap);
		sld.addState(new int[]{android.R.attr.state_focused}, _normal);
		sld.addState(new int[]{android.R.attr.state_enabled}, _normal);
		sld.addState(new int[]{-android.R.attr.state_enabled}, _normal);
		setBackgroundDrawable(sld);
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			this.startAnimation(alphaDown);
		}
		if(event.getAction()==MotionEvent.ACTION_UP){
			this.startAnimation(alphaUp);
		}
		if(event.getAction()==MotionEvent.ACTION_CANCEL){
			this.startAnimation(alphaUp);
		}
		// Returning false leaves the event to normal handling, so clicks and the pressed state
		// still work.
		return false;
	}


}
