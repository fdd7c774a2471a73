/*
 * A WebView that loads one URL, shown on a transparent background and fitted to its width. The URL
 * comes from the url XML attribute, the default field, or a constructor argument. When no network
 * is connected it hides itself instead of loading.
 */
package com.my.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MyAdWebView extends WebView {
public String MYURL="http://banner.example/ad/banner01.gif";

  public MyAdWebView(Context context,AttributeSet attrs) {
    super(context,attrs);
    if(attrs.getAttributeValue(null, "url")!=null){
    	MYURL=attrs.getAttributeValue(null, "url");
    	Utiles.d("MYURL きた", MYURL);
    }
    initAndSet(context,MYURL);
  }
  
  public MyAdWebView(Context context,String iconPath) {
    super(context);
    initAndSet(context,iconPath);
  }

  /**
   * In the layout editor nothing is set up or loaded. Without an active, connected network the
   * view goes GONE so it takes no space, and the settings and the load are skipped.
   */
  private void initAndSet(Context con,String iconPath) {
	if(isInEditMode())return;
	//　ネットに繋げないとき
	ConnectivityManager connectMng=(ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo nInfo=connectMng.getActiveNetworkInfo();
	if(nInfo==null||!nInfo.isConnected()){
		setVisibility(View.GONE);
		return;
	}
		WebSettings wSet=getSettings();
		wSet.setJavaScriptEnabled(true);
		//　この２つで画面にフィットさせている
		wSet.setPluginState(WebSettings.PluginState.ON);
		// Wide viewport together with overview mode zooms the page out so that its width fits the
		// view.
		wSet.setUseWideViewPort(true);
		wSet.setLoadWithOverviewMode(true);
	setBackgroundColor(Color.TRANSPARENT);
	// From Honeycomb (SDK 11) on, the view draws on a software layer.
	if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
	  setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
	// To forbid vertical scrolling... 

	setVerticalScrollBarEnabled(false);    
	// or horizontal scroll.	
	setHorizontalScrollBarEnabled(false); 
	// or pop-in the scrollbar if scrolling
	setHorizontalScrollbarOverlay(true);   
	loadUrl(iconPath);
	
  }
}
