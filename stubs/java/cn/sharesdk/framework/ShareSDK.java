/*
 * Stand-in for the ShareSDK social sign-in/share framework (cn.sharesdk.framework.ShareSDK), a
 * sign-in service that is not rebuilt here. It only keeps the members the app calls.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }
}
