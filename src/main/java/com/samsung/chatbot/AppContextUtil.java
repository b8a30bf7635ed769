/*
 * Gives static access to the application and its context from two separate holders:
 * CoreApplication.INSTANCE supplies the Application and EventBusHolder supplies the Context.
 */
package com.samsung.chatbot;

import android.app.Application;
import android.content.Context;

import com.samsung.sdkcontentservices.CoreApplication;
import com.sec.android.milksdk.core.platform.EventBusHolder;

public class AppContextUtil
{
    public static Application getApp()
    {
        if (CoreApplication.INSTANCE != null)
        {
            return CoreApplication.INSTANCE;
        }

        // Should not call this until app is initialized Application.onCreate.
        return null;
    }


    public static Context getAppContext()
    {
        return EventBusHolder.getInstance().getContext().getApplicationContext();
    }

}
