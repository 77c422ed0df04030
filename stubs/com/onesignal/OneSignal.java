// Stand-in for the OneSignal push SDK: no push service is reached; init() keeps the settings given.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    public enum OSInFocusDisplayOption { Notification }

    static Builder sSettings;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        final Context mContext;
        OSInFocusDisplayOption mDisplayOption;
        boolean mUnsubscribeWhenNotificationsAreDisabled;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            mDisplayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            mUnsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            sSettings = this;
        }
    }
}
