package com.gardarel.alphaseries.constants;

public class Data {

    /**
     * Splash duration; its unit is set wherever it is read.
     */
    public static final int splashInterval = 4;

    public static final boolean isImageSplash = true;
    public static final boolean isGuideForApp = false; // if guide enabled set to true

    public static final String appPackageName = "";

}
