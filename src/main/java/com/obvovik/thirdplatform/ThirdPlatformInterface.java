/*
 * Contract that each platform adapter implements: setup with the activity, login and logout, UI
 * panels, purchases described by an MHTObject, lifecycle hooks and exit; ThirdPlatformUC is one
 * implementation.
 */
package com.obvovik.thirdplatform;

import org.cocos2dx.cpp.AppActivity;

public abstract class ThirdPlatformInterface {
	public abstract void InitThirdplatform(AppActivity activity);
	public abstract void LoginThirdplatform();
	public abstract void LogoutThirdplatform();
	public abstract void ShowThirdPlatformCenter();
	public abstract void ShowToolBar();
	public abstract void ExchangeGoods(MHTObject obj);
	public abstract void ResumeCall();  
	public abstract void StopCall();  
	public abstract void PauseCall();
	public abstract void DestroyCall();
	public abstract void ChangeAccount();  
	public abstract void ExitPlatform();
	
	}
