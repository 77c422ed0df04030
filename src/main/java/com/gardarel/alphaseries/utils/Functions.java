/*
 * Static helpers that start a screen from whatever Context they are given: Rate sends a view
 * intent for the store page of the app's own package, and About shows a one-button dialog titled
 * with the application name.
 */
package com.gardarel.alphaseries.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.gardarel.alphaseries.R;
import com.gardarel.alphaseries.RunApplication;

public class Functions {

    /**
     * Opens this app's page in the store.
     */
    public static void Rate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }

    public static void About(Context context) {
        // A null listener on the OK button just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(RunApplication.appName())
                .setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
