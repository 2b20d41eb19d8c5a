/*
 * Adapts the UC game SDK to the platform contract. Public calls post a message to mHandler, and
 * handleMessage dispatches it: the first login request initialises the SDK, whose init callback
 * logs in on code 0, while later requests log in directly; pay and exit messages run the SDK pay
 * and exit flows. SDK callbacks report results back through AppActivity's login and logout
 * callbacks and ThirdPlatform's native purchase methods. InitThirdplatform must run first, because
 * the init, login, pay, exit and float-button calls all use the static context it stores.
 */
package com.obvovik.thirdplatform;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;

public class ThirdPlatformUC extends ThirdPlatformInterface {
	/**
	 * Static, so every instance shares the last activity passed to InitThirdplatform; it stays
	 * null until then, and any handled message that reaches the SDK earlier throws
	 * NullPointerException.
	 */
	private static Activity context;
	private static final int MSG_SHOW_LOGIN_DIALOG = 10;
	private static final int MSG_SHOW_PAY = 20;
	private static final int MSG_SHOW_EXIT = 30;

	/**
	 * Flips on the first login request, so that path calls ucSdkInit only once; the logout
	 * listener, the login callback and the user center can still call ucSdkInit again.
	 */
	private boolean bInit=false;
	/**
	 * The no-arg Handler binds to the looper of the thread that constructs this object, so
	 * handleMessage runs on that thread, and that thread must already have a looper.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW_LOGIN_DIALOG:

				// The first request only initialises the SDK, and login follows from the init
				// callback; every later request goes straight to ucSdkLogin.
				if(!bInit)	{
					bInit=true;
					ucSdkInit();
				}
				else
					ucSdkLogin();

				break;
			case MSG_SHOW_PAY:
				// Each order travels on its own message.
				MHTObject mobj=(MHTObject)msg.obj;
				// payinfo becomes the role name and tranid the CP transaction number, while price
				// is narrowed to float inside ucSdkPay.
				ucSdkPay(mobj.payinfo,mobj.tranid,mobj.price);
				break;
			case MSG_SHOW_EXIT:
				ucSdkExit();
				break;
			}

		}

	};
	
	@Override
	public void InitThirdplatform(AppActivity activity) {
		context=activity;
	}

	@Override
	public void LoginThirdplatform() {
		Message msg = new Message();
		msg.what = MSG_SHOW_LOGIN_DIALOG;
		mHandler.sendMessage(msg);
		
	}
	
	private void ucSdkInit() {
		try{
			// The listener is registered again on each ucSdkInit call. It acts by status code: -10
			// re-runs init, -11 logs in again, 0 removes the float button before logging in, -2
			// calls logout, and any other code is only logged.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(
				new UCCallbackListener<String>() {
					@Override
					public void callback(int statuscode, String data) {
						String msg = "游戏接收到用户退出通知。"
								+ data
								+ statuscode;
						Log.e("UCGameSDK",msg);
						
						if (statuscode == -10) {
							ucSdkInit();
						}
						if (statuscode == -11) {
							ucSdkLogin();
						}
						
						if (statuscode == 0) {
							ucSdkDestroyFloatButton();//先移除
							ucSdkLogin();
						}
						if(statuscode == -2) {
							ucSdkLogout();
						}
					}
				});
		}catch(UCCallbackListenerNullException e1){
			
		}
		// 应用接入示例
		try {
			// Game parameters come from the static UCSdkConfig fields, so those must be set before
			// the first login request.
			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(UCSdkConfig.cpId);
			gpi.setGameId(UCSdkConfig.gameId);
			gpi.setServerId(UCSdkConfig.serverId);
			gpi.setFeatureSwitch(new FeatureSwitch(true, false));		//显示设置界面开关			
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);//游戏设置横竖版
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);//辅助SDK开关
			// Only code 0 starts login; any other code is just logged, yet bInit is already true,
			// so later login requests skip init and call ucSdkLogin directly.
			UCGameSDK.defaultSDK().initSDK(context,UCLogLevel.DEBUG, UCSdkConfig.debugMode, gpi,
					new UCCallbackListener<String>() {
						public void callback(int code, String msg) {
							Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:"+msg+",code:"+code+",debug:"+UCSdkConfig.debugMode+"\n");
							switch (code) {
							case 0:
								ucSdkLogin();		
								break;
							}
						}
					});
			
		} catch (UCCallbackListenerNullException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
	}
	
	private void ucSdkLogin(){
		// The whole login call, including listener setup, runs on the activity's UI thread.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try{
					boolean gameAccountEnable = false;
					String gameAccountTitle = "松鼠大战";
					
					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code
									+ ",msg=" + msg);
							// On success the SDK session id and a fixed uid of "100" go to the
							// activity after the float button is created and shown, with each step
							// posted to the UI thread.
							if(code == 0) {
								String sTokenId=UCGameSDK.defaultSDK().getSid();
								ucSdkCreateFloatButton();
								ucSdkShowFloatButton();
								String sUid = "100";
								AppActivity activity=(AppActivity)context;
								activity.On3rdLoginSuccessCallback(sTokenId, sUid);
							}
							if(code == -10) {
								ucSdkInit();
							}
							
							// -600 is passed to the game as a logout; codes other than 0, -10 and
							// -600 are only logged.
							if(code == -600) {
								AppActivity activity=(AppActivity)context;
								activity.On3rdLogoutCallback();
							}
						}
					};
					if (gameAccountEnable) {

						// The hook validates typed credentials through verifyGameUser and hands
						// the SDK either a success result with that sid or -201 with an empty sid.
						IGameUserLogin gameUserLoginHook = new IGameUserLogin() {
							@Override
							public GameUserLoginResult process(String userName,
									String passWord) {
								GameUserLoginResult galr = new GameUserLoginResult();
								String sid = verifyGameUser(userName, passWord);
								// Success needs a non-null sid with length above zero; anything
								// else is reported as -201.
								if (sid != null && sid != "" && sid.length() > 0) {
									galr.setLoginResult(0);
									galr.setSid(sid);
								} else {
									galr.setLoginResult(-201);
									galr.setSid("");
								}
								return galr;
							}
						};

						UCGameSDK.defaultSDK().login(context,
								loginCallbackListener, gameUserLoginHook,
								gameAccountTitle);						

					} else {
						UCGameSDK.defaultSDK().login(context,loginCallbackListener);				
					}
				}catch(UCCallbackListenerNullException e){
					e.printStackTrace();
				}
			}
		});

	}
	
	private String verifyGameUser(String username, String password) {
		// ....  进行用户验证（判断用户名密码是否合法，向自己的服务器验证等工作）
		String sid = "";
		if (username.equals(password)) {
			sid = "SID_PLACEHOLDER";
		}
		
		return sid;
	}

	@Override
	public void LogoutThirdplatform() {
		
	}

	@Override
	public void ShowThirdPlatformCenter() {
		
	}

	@Override
	public void ShowToolBar() {
		
	}

	@Override
	public void ExchangeGoods(MHTObject obj) {
		
		// Returns at once; the purchase outcome arrives later through payResultListener, which
		// calls ThirdPlatform's native success or failure method.
		Message msg = new Message();
		msg.what = MSG_SHOW_PAY;
    	// Carried on the message so the handler pays this order.
    	msg.obj=obj;
		
		mHandler.sendMessage(msg);
		
		return;
	}

	@Override
	public void ResumeCall() {
		
	}

	@Override
	public void StopCall() {
		
	}

	@Override
	public void PauseCall() {
		
	}

	@Override
	public void DestroyCall() {
		
	}

	@Override
	public void ChangeAccount() {
	    
	
	}

	@Override
	public void ExitPlatform() {
		// The exit dialog runs on the handler thread; the process only ends if the user confirms
		// inside ucSdkExit.
		Message msg = new Message();
		msg.what = MSG_SHOW_EXIT;
		mHandler.sendMessage(msg);
		
		
	}
  
	private void ucSdkExit(){
		UCGameSDK.defaultSDK().exitSDK(context, new UCCallbackListener<String>(){

			@Override
			public void callback(int statuscode, String data) {
				// -703 needs no action and the game simply continues; any status other than -702
				// and -703 is also ignored.
				if(-703 == statuscode){
					//继续游戏
					//如果用户调用exitSDK接口后，选择了取消退出，游戏无需处理任何代码
				}
				else if(-702 == statuscode){
					//退出游戏
					System.out.println("----------UCGameSDK.defaultSDK()调用到了！！！----------");
					// Removal of the float button is posted to the UI thread, and the process is
					// then ended immediately.
					ucSdkDestroyFloatButton();
                    System.exit(0); 					
				}
			}
		});
	}
	
	
	
	/**
	 * UC的交易信息获取
	 */
	private float amount = 0;
	/**
	 * Only successful orders with a non-null OrderInfo are printed and reported to the game as paid;
	 * every other status is reported as failed.
	 */
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>(){
		@Override
		public void callback(int statuscode, OrderInfo orderInfo) {
			if(statuscode == 0 && orderInfo != null){
				String orderId = orderInfo.getOrderId();//获得订单id
				float orderAmount = orderInfo.getOrderAmount();//获得订单金额
				int payWay = orderInfo.getPayWay(); //获得支付方式
				String payWayName = orderInfo.getPayWayName();//获得支付方式名称 如：移动基地
				// Order details go only to stdout; the native success call carries no order data
				// back to the game.
				System.out.print(orderId + "," + orderAmount + "," + payWay + "," + payWayName);
				ThirdPlatform.ExchangeGoodsSuccess();
		}
		else
			ThirdPlatform.ExchangeGoodsFailed();
	}

	};
	
	private void ucSdkPay(
			String sName,
			String sTransaction,
			double fPrice){
		// Role id, grade and server id are fixed here; only the transaction number, role name and
		// amount change per order.
		PaymentInfo pInfo = new PaymentInfo();
		pInfo.setTransactionNumCP(sTransaction); //设置订单号
		//订单号必须保证唯一性，这对于游戏运营的财务对账起到至关重要的作用
		pInfo.setCustomInfo(""); //设置cp自定义信息，可实现和UC订单关联
		pInfo.setServerId(0); //设置支付服务器id
		pInfo.setRoleId("102"); //角色id
		pInfo.setRoleName(sName);//设置角色名称
		pInfo.setGrade("12"); //设置角色等级
		// The double is narrowed to float, so 6.0 is sent as 6.0f and any precision beyond float
		// is lost.
		pInfo.setAmount((float)fPrice); //订单金额
		try {
			// The application context is passed rather than the activity. If the null-listener
			// exception is thrown it is swallowed, and neither native purchase call is made for
			// that order.
			UCGameSDK.defaultSDK().pay(context.getApplicationContext(), pInfo, payResultListener);
		} catch (UCCallbackListenerNullException e) {

		}
	}
	
	private void ucSdkLogout(){
		try {
			// Reached from the logout listener on status -2.
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {

		}
	}
	
	/**
	 * 浮动按钮接口开始
	 */
	private void ucSdkCreateFloatButton() {
		// The float button is created on the UI thread; its callback only logs the status and
		// data.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(context,
							new UCCallbackListener<String>() {
								@Override
								public void callback(int statuscode, String data) {
									Log.d("SelectServerActivity`floatButton Callback",
											"statusCode == " + statuscode + "  data == " + data);

								}
							});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void ucSdkShowFloatButton() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					
					UCGameSDK.defaultSDK().showFloatButton(context, 100, 50,true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void ucSdkDestroyFloatButton() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// This call has no try block, so anything it throws propagates on the UI thread.
				UCGameSDK.defaultSDK().destoryFloatButton(context);
			}
		});
	}
	
	/**
	 * 浮动按钮接口结束
	 */
	
	/**
	 * 进入用户中心，需要时重新登录或重新初始化
	 */
	private void ucSdkEnterUserCenter() {
		try {
			// The application context is used here; every exception, including a null listener, is
			// only printed.
			UCGameSDK.defaultSDK().enterUserCenter(context.getApplicationContext(),
					new UCCallbackListener<String>() {
						@Override
						public void callback(int statuscode, String data) {
							switch (statuscode) {
							case -11:
								ucSdkLogin();
								break;
							case -10:
								ucSdkInit();
								break;
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 通知SDK用户分区分服信息 接口开始
	 */
	private void ucSdkNotifyZone() {
		// Zone, role id and role name are fixed literals, and the log line that follows reports
		// success without checking any result.
		UCGameSDK.defaultSDK().notifyZone("龙吟虎啸", "111", "傲红尘");// 根据接入文档说明通知接口参数要求
		Log.e("UCGameSDK","通知SDK用户进入游戏分区功能调用成功");
	}

	private void ucSdkSubmitExtendData() {
		try {
			// Builds the role payload under the type "loginGameRole"; exceptions from put or
			// submit are caught and dropped, so a failure leaves no log.
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", "R0010"); // 角色id
			jsonExData.put("roleName", "令狐一冲"); // 角色名
			jsonExData.put("roleLevel", "99"); // 角色等级
			jsonExData.put("zoneId", 192825); // 游戏区id
			jsonExData.put("zoneName", "游戏一区-逍遥谷");// 游戏区名称
			// 更多字段接入请参照文档说明

			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);// 数据类型具体可参考文档
			Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
		} catch (Exception e) {
		}
	}

}
