/* Stand-in for the dinnova shared library's StaticTextAlerts: the texts its alerts show, set by the app at start. */
package com.dinnova.sharedlibrary.utils;

public class StaticTextAlerts {
    public static String APP_NAME;
    public static String loadingAlert;
}
