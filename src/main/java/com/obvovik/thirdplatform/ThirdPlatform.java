/*
 * Static bridge to native game code: the native methods report channel, login, logout and purchase
 * results, and init stores the main handler.
 */
package com.obvovik.thirdplatform;

import android.os.Handler;

public class ThirdPlatform
{
	private static Handler mHandler = null;
	public static void init(Handler mainHandler)
	{
		mHandler = mainHandler;
	}
	public static native int  getCurrentChannel();
	
	public static native void LoginServer(String token,String identify);
	
	public static native void ExchangeGoodsSuccess();
	
	public static native void ExchangeGoodsFailed();

	public static native void LoginOut();
	

}
