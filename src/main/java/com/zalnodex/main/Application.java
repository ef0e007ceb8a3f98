/*
 * Handles process-wide setup and shared static state. onCreate runs before any activity is
 * created. It fills shared-library text constants and the web service base URL from resources,
 * initializes the Fawry SDK and Places with the map key, and opens the private "auth" preferences.
 * Other classes read these through the static sharedPreferences field. Static fields also hold the
 * current activity, the user model and the server's app info. Role checks return constants.
 */
package com.zalnodex.main;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.dinnova.sharedlibrary.utils.StaticTextAlerts;
import com.dinnova.sharedlibrary.webservice.WebService;
import com.zalnodex.R;
import com.zalnodex.main.support.webservice.service.models.AppAbout;
import com.zalnodex.main.support.webservice.service.models.userModel;
import com.emeint.android.fawryplugin.Plugininterfacing.FawrySdk;
import com.google.android.libraries.places.api.Places;

public class Application extends android.app.Application {
    /**
     * Holds whichever activity last called setCurrentActivity; nothing in this class clears it.
     */
    private static FragmentActivity mCurrentActivity = null;
    public static SharedPreferences sharedPreferences;
    public static userModel userModel;
    public static AppAbout appAbout;
    public static boolean isSignLangauge = false;
    @Override
    public void onCreate() {
        super.onCreate();
        StaticTextAlerts.APP_NAME= getString(R.string.app_name);
        StaticTextAlerts.loadingAlert = getString(R.string.loading);
        WebService.BASE_URL = getString(R.string.BASE_URL);
        FawrySdk.init(FawrySdk.Styles.STYLE1);
        Places.initialize(getApplicationContext(),getString(R.string.mapKey));
        // Activities read this field directly, which works because Application.onCreate runs
        // before any activity is created.
        sharedPreferences = getSharedPreferences("auth", Context.MODE_PRIVATE);

    }

    public static FragmentActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * This is an instance method that writes a static field, so callers cast getApplication() to
     * reach it.
     */
    public void setCurrentActivity(FragmentActivity mFragmentActivity) {
        Application.mCurrentActivity = mFragmentActivity;
    }

    public static boolean isPatient() {
        return true;
    }

    public static boolean isDoctor() {
        return false;
    }

    public static boolean isCHG() {
        return true;
    }

    public static boolean isTHG() {
        return true;
    }

    public static boolean isTranslator() {
        return false;
    }


}
