/*
 * Static helpers shared across the app: toasts, a network check, a signing certificate hash, and
 * copying a drawable resource to a PNG file in a hidden folder on external storage. mEscapeImage
 * ties the last group together. getEscapeSaveDir gives the folder, the file name minus its
 * extension names the drawable, and mSaveBitmap writes it. mGetEscapeFileUri then builds a file
 * URI for the same name. The d overloads and both methodNameLogging methods have empty bodies, so
 * calls to them produce no output.
 */
package com.my.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Debug;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

//******************************************
//　スタティックなユーティリティ　共通処理
//******************************************

public class Utiles {
//　デバッグ用フラグ
	public static final boolean DEBUGGING=false;
	//======================================

	private static final int TRACE_CALLER_COUNT = 1 ;


//********************************************
//　makeToastを短縮
//******************************************** 	
	public 	static void makeToast(Context con, String sg) {
		// Always uses the long display time.
		Toast.makeText(con, sg, Toast.LENGTH_LONG).show();
	}

//********************************************
//　　debug出力（何も出力しない）
//******************************************** 
	public static void d(String msg,String  val)  {}
	public static void d(String  msg)  {}

	public static void d(String msg, double val) {}
	public static void d(String msg, float val) {}
	public static void d(String msg, int val) {}
	public static void d(String msg, long val) {}
	public static void d(String msg, boolean val) {}
	
//********************************************
//　メソッド名ログ（何もしない）
//******************************************** 	
	public static void methodNameLogging(){}
  
  public static void methodNameLogging2(){}

//********************************************
// 　ヒープメモリロガー
//******************************************** 	
  public static void heapLogger(){
			// Byte counts are divided by 1024 twice with integer division, so 268435456 bytes
			// shows as 256 MB and any remainder below 1 MB is dropped.
			Utiles.d("-------heap memory-------");
			int max=(int) (Runtime.getRuntime().maxMemory()/1024/1024);
			Utiles.d("Dalvik MAX =="+max+" MB");
			Utiles.d("JavaHEAP Total=="+Runtime.getRuntime().totalMemory()/1024/1024+" MB");
			// Used Java heap is the allocated total minus its free part; the final line adds it to
			// the native allocation.
			int juse=(int) ((Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory())/1024/1024);
			Utiles.d("JavaHEAP Used=="+juse+" MB");
			Utiles.d("NativeHEAP MAX size=="+Debug.getNativeHeapSize()/1024/1024+"MB");
			int nuse=(int) (Debug.getNativeHeapAllocatedSize()/1024/1024);
			Utiles.d("NativeHeap Allocated size=="+nuse+" MB");
			Utiles.d("total used =="+(juse+nuse)+" MB");
			Utiles.d("-------------------------");
	}

//　　その他メソッド
	//********************************************
	//　ネットワーク接続処理	
	//******************************************** 
	public static boolean getNetworkConnected(Context c){
		ConnectivityManager connectMng=(ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo nInfo=connectMng.getActiveNetworkInfo();
		// True only when an active network exists and reports itself as connected; no active
		// network gives false.
		if(nInfo!=null&&nInfo.isConnected()){
			return(true);
		}else{
			return(false);
		}
	}	

	//********************************************
	//　デバッグ用パッケージ証明書ハッシュ生成
	//******************************************** 
	
	public static String mCheckSignatureHash(Context con) {

	    // Stays empty if the package lookup or the digest fails, so callers get an empty string
	    // rather than an exception.
	    String hash="";
	    // get package name  
	    String pkg = con.getPackageName();  
	  
	    // get package manager  
	    PackageManager pm = con.getPackageManager();  
	  
	    // get signature
	    try {
	        PackageInfo packageInfo = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
	        // hash is overwritten on each pass, so with several signatures the digest of the last
	        // one is returned.
	        for (Signature signature : packageInfo.signatures) {
	              MessageDigest md = MessageDigest.getInstance("SHA");
	              md.update(signature.toByteArray());
	              // NO_WRAP keeps the Base64 text on a single line.
	              hash=Base64.encodeToString(md.digest(), Base64.NO_WRAP);
	              Utiles.d("this app HASH  :  " + hash);
	        }
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    }
	    return(hash);
	}


	//********************************************
	// 　インストールされたdrawableリソースから画像を取り出し、PNGで保存する
	//******************************************** 
			public static void mEscapeImage(Context con,String fileName) {
				Resources res=con.getResources();
				File escapeSaveDir =Utiles.getEscapeSaveDir(con);
				if(escapeSaveDir==null){
					Utiles.d("mEscapeImage failed");
					return;
				}
				//　あるかチェック。ある場合は何もしない
				File _escapedFile=new File(escapeSaveDir, fileName);
				Bitmap bitmap;
				// An existing file is left as it is, so the image is written only on the first
				// call for each name.
				if(_escapedFile.exists()){
					Utiles.d("mEscapeImage already exists / "+fileName);

				}else{

					//　ここから画像のエスケープ処理
					// ファイル名から拡張子を除いたものをリソース名とする
					String resname = "";
					// lastIndexOf cuts at the final dot, so icon.png gives icon and a.b.png gives
					// a.b.
					int point = fileName.lastIndexOf(".");
					if (point != -1) {
					    resname = fileName.substring(0, point);
					}
					bitmap=BitmapFactory.decodeResource(res, res.getIdentifier(resname, "drawable", con.getPackageName()));
				
					if(Utiles.mSaveBitmap(fileName,escapeSaveDir,bitmap)){
						Utiles.d("mEscapeImage success");
					}else{
						Utiles.d("mEscapeImage failed");
					}
		}
	
}
	//********************************************
	// 　リソース画像のFileUri取得
	//******************************************** 
		public static Uri mGetEscapeFileUri(Context con,String fileName) {
			// Builds the URI from the folder and name whether or not the file exists; any
			// exception while building it is swallowed and null is returned.
			Uri uri=null;
			try {
				File f=new File(getEscapeSaveDir(con), fileName);
				uri = Uri.fromFile(f);
			} catch (Exception e) {
			}
			return uri ;
		
	}

//******************************************************************
//		パブリックメソッド・リソース書き出し処理のためのメソッド
//******************************************************************

	//********************************************
	// エスケープ画像の保存先フォルダ取得
	//******************************************** 
	public static File  getEscapeSaveDir(Context con) {
		File file=null;
		// 外部ストレージが使えるなら、その中の隠しフォルダ
		// 使えないならnull
		if (Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED)) {
			// The folder sits at the root of external storage, named by a dot followed by the
			// package name.
			file = new File(
					Environment.getExternalStorageDirectory().getPath()
							+ "/."+ con.getPackageName());//隠しフォルダ(.は頭に)
			Utiles.d("getEscapeSaveDir()===" + file.getPath());
			if (!file.exists()) {
				file.mkdir();
			}
		} else {
			file=null;
		}
		return (file);
	}


	//********************************************
	//　mSaveBitmap(ファイル名、保存ディレクトリ、Bitmap)
	// 　BitmapをPNGで保存する
	//******************************************** 
	public static boolean mSaveBitmap (String fileName, File dir, Bitmap bitmap) {
		boolean saved = false;
		File _file = new File(dir, fileName);
		Utiles.d("mSaveBitmap保存ファイル名" 	+  _file.getPath());
		// Any exception, including a null bitmap, makes this return false; the stream is closed
		// and the partly written file deleted, so a later call writes it again.
		try (FileOutputStream out = new FileOutputStream(	 _file)) {
			// PNG is lossless, so the quality value 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			saved = true;
		} catch (Exception e) {
			e.printStackTrace();
			saved = false;
			_file.delete();
		}
		return saved;
	}


}//　ユーティリティスタイル クラス
