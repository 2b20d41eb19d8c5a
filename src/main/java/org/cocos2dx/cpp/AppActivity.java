/*
 * Loads the native game library when the class loads. onCreate then gives ThirdPlatform a Handler
 * on the main looper, builds the UC platform object and initialises it with this activity. The two
 * On3rd callbacks pass a finished login or a logout on to ThirdPlatform's static calls.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obvovik.thirdplatform.ThirdPlatform;
import com.obvovik.thirdplatform.ThirdPlatformInterface;
import com.obvovik.thirdplatform.ThirdPlatformUC;

/**
 * The launcher activity: loads the game's native library and joins the UC platform to it.
 */
public class AppActivity extends Activity {
	static {
		System.loadLibrary("cocos2dcpp");
	}
	/**
	 * Static so that getPlatform needs no activity reference; it is null until onCreate has run.
	 */
	private static ThirdPlatformInterface platform;

	/**
	 * The game's native side makes its login, pay and exit requests on this object.
	 */
	public static ThirdPlatformInterface getPlatform() {
		return platform;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThirdPlatform.init(new Handler(Looper.getMainLooper()));
		platform = new ThirdPlatformUC();
		platform.InitThirdplatform(this);
	}

	public void On3rdLoginSuccessCallback(String token, String uid) {
		ThirdPlatform.LoginServer(token, uid);
	}

	public void On3rdLogoutCallback() {
		ThirdPlatform.LoginOut();
	}
}
