/*
 * A splash image that fades out and blocks touches to the views below it until the fade ends. The
 * attribute constructor picks one of two images at random, starts a fade from full to zero alpha
 * after a delay, and consumes every touch. onAnimationEnd then drops the touch listener and
 * clickability so touches pass through the now invisible view.
 */
package com.my.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.mup.shachikushiteyaru.R;

import java.util.Random;

//******************************************
//　　アプリのスプラッシュを表示するだけ
//******************************************

public class SplashImageView extends ImageView implements View.OnTouchListener,Animation.AnimationListener {
	private AlphaAnimation _ani;
	/**
	 * Delay and fade length in milliseconds; with these defaults the image is fully transparent
	 * 4000 ms after the animation starts.
	 */
	private long startOffset=3000;
	private long duration=1000;
	
	/**
	 * Built this way, the view gets no image, fade or touch blocking; all of those are set up only
	 * in the attribute constructor.
	 */
	public SplashImageView(Context context) {
		super(context);
	}
	
	public SplashImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both attributes must be non-zero for either one to take effect.
		if(attrs.getAttributeIntValue(null, "startoffset", 0)!=0
				&&attrs.getAttributeIntValue(null, "dulation", 0)!=0){
			startOffset=attrs.getAttributeIntValue(null, "startoffset", 0);
			duration=attrs.getAttributeIntValue(null, "dulation", 0);
		}
		//　編集モードでは非表示
		if(isInEditMode()){
			setVisibility(View.GONE);
		}else{
			setVisibility(View.VISIBLE);
		}
		
		Random _rdm=new Random();
		
		_ani=new AlphaAnimation(1,0f);
		_ani.setStartOffset(startOffset);
		_ani.setDuration(duration);
		// Fill-after keeps alpha at zero once the fade ends, so the splash stays invisible while
		// it remains in the layout.
		_ani.setFillAfter(true);
		startAnimation(_ani);
		_ani.setAnimationListener(this);
		setOnTouchListener(this);
		
		// nextInt(2) returns 0 or 1, so each image is shown about half the time.
		if(_rdm.nextInt(2)==0){
			setImageResource(R.drawable.splash1);		
		}else{
			setImageResource(R.drawable.splash2);				
		}
		
		
	}

	@Override
	public void onAnimationStart(Animation animation) {	}

	@Override
	public void onAnimationRepeat(Animation animation) {	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Utiles.d("SplashImageView GONE");
		this.setOnTouchListener(null);
		this.setClickable(false);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Consuming every touch keeps taps from reaching the views under the splash while it is
		// showing.
		return true;
	}
}
