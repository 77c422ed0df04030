/*
 * Stores the application instance in a static field when the process starts, so code without a
 * Context can still reach resources such as the app name.
 */
package com.gardarel.alphaseries;

import android.app.Application;
import android.content.Context;

import com.gardarel.alphaseries.database.DatabaseHelper;

public class RunApplication extends Application {

    /**
     * Null until onCreate runs, so calling appName before then throws a NullPointerException.
     */
    private static Context sContext;
    public DatabaseHelper mDBHelper;

    public static Context getAppContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static String appName() {
        return getAppContext().getString(R.string.app_name);
    }
}
