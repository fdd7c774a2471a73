/*
 * Reads and writes string, int and boolean values in the app-private preferences file named by
 * PREF_NAME. One Editor is made in the constructor and reused for every write. Each put commits at
 * once, so the value is written by the time the call returns.
 */
package com.my.utils;

import android.content.Context;
import android.content.SharedPreferences;

// ＳｈａｒｅｄＰｒｅｆｅｒｅｎｃｅ用のクラス
//　コンテキストを必ず渡すように設計している

public class MySharedPref {


  public static final String PREF_NAME = "prefs";
	
    private SharedPreferences mPref;//これの獲得にcontextが必要
    private SharedPreferences.Editor prefE;//これの獲得にcontextが必要

	public MySharedPref(Context c ) {
		mPref = c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		prefE = mPref.edit();
	}
	
	//Ｇｅｔ：　Ｓｔｒｉｎｇ／ｉｎｔ／Ｂｏｏｌｅａｎ
	public String getPrefString(String key, String def) {
		return mPref.getString(key, def);
	}
	
	public int getPrefInt(String key, int def) {
		return mPref.getInt(key, def);
	}
	
	public boolean getPrefBoolean(String key, boolean def) {
		return mPref.getBoolean(key, def);
	}

	//　　保存の時にエディッタもコミット
	public void putPrefString(String key, String val) {
		prefE.putString(key, val);
		prefE.commit();
	}
	
	public void putPrefInt(String key, int val) {
		prefE.putInt(key, val);
		prefE.commit();
	}
	
	public void putPrefboolean(String key, boolean val) {
		prefE.putBoolean(key, val);
		prefE.commit();
	}
	
}
