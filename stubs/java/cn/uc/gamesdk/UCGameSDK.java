/*
 * Keeps all SDK state in one shared instance and answers on the device without any UC server:
 * initSDK succeeds at once whatever ids it is given, and the session id is a random UUID made when
 * the login button is pressed, where the real SDK gets it from UC.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the UC game SDK: its login screen and exit prompt are plain dialogs, its float
 * button a plain Button, and its billing answers unpaid. Call it on the UI thread.
 */
public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK SDK = new UCGameSDK();
	/** Billing answers paid only when a test sets this. */
	public static boolean paid = false;
	private boolean initialised;
	private String sid = "";
	private UCCallbackListener<String> logoutListener;
	private Button floatButton;

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	private static void need(Object listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
	}

	/** -10 before init, -11 before login, else 0. */
	private int state() {
		return !initialised ? -10 : sid.isEmpty() ? -11 : 0;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
		Log.i(TAG, "setOrientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
		Log.i(TAG, "setLoginUISwitch " + type);
	}

	public void initSDK(Context context, UCLogLevel level, boolean debugMode, GameParamInfo info, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		initialised = true;
		listener.callback(0, "initialised");
	}

	/** The login screen: log in under a new session id (0), or close it (-600). */
	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		if (!initialised) {
			listener.callback(-10, "not initialised");
			return;
		}
		new AlertDialog.Builder(activity).setTitle("UC login")
				.setPositiveButton("Log in", (dialog, which) -> {
					sid = UUID.randomUUID().toString();
					listener.callback(0, "logged in");
				})
				.setNegativeButton("Close", (dialog, which) -> listener.callback(-600, "closed"))
				.setOnCancelListener(dialog -> listener.callback(-600, "closed"))
				.show();
	}

	/**
	 * The hook and title are ignored here, so the game's own account check never runs, unlike the
	 * real SDK, whose login screen can use it.
	 */
	public void login(Activity activity, UCCallbackListener<String> listener, IGameUserLogin hook, String title) throws UCCallbackListenerNullException {
		login(activity, listener);
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		need(logoutListener);
		int code = state();
		if (code == 0)
			sid = "";
		logoutListener.callback(code, "logout");
	}

	/** The float button: tapping it logs the user out, as the account centre would. */
	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		need(listener);
		if (floatButton != null && floatButton.getContext() == activity)
			return;
		floatButton = new Button(activity);
		floatButton.setText("UC");
		floatButton.setOnClickListener(view -> {
			try {
				logout();
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			}
		});
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void showFloatButton(Activity activity, float x, float y, boolean visible) throws UCCallbackListenerNullException {
		floatButton.setX(x);
		floatButton.setY(y);
		floatButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void destoryFloatButton(Activity activity) {
		if (floatButton != null)
			((ViewGroup) floatButton.getParent()).removeView(floatButton);
		floatButton = null;
	}

	/** The exit prompt: exit (-702) or keep playing (-703). */
	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setTitle("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.callback(-702, "exit"))
				.setNegativeButton("Keep playing", (dialog, which) -> listener.callback(-703, "keep playing"))
				.show();
	}

	/** Unpaid (-1) unless a test set paid; paid answers the order. */
	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		need(listener);
		int code = state();
		if (code == 0 && !paid)
			code = -1;
		listener.callback(code, code == 0 ? new OrderInfo(info) : null);
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		listener.callback(state(), "user centre");
	}

	public void notifyZone(String zoneName, String roleId, String roleName) {
		Log.i(TAG, "notifyZone " + zoneName + ", " + roleId + ", " + roleName);
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}
}
