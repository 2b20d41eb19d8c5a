/*
 * Static native methods, implemented outside Java through JNI, link Java and native code.
 */
package org.cocos2dx.cpp;

public class JniHelpMht {
	/**
	 * Sends a named value of any object type to native code.
	 */
	public static native void  OnCallback(String name,Object value);
	public static native int  getCurrentChannel();
}
