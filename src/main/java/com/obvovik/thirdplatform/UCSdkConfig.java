/*
 * Static SDK settings read by ThirdPlatformUC when it builds its init parameters.
 */
package com.obvovik.thirdplatform;

public class UCSdkConfig
{
    public static int cpId	= 0;
    
    public static int gameId		= 0;
    
    public static int serverId = 0;
    
    public static boolean debugMode = false;
}
