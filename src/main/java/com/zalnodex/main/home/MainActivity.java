/*
 * Home activity. It registers itself with the Application on each resume and loads its two
 * fragments in one transaction. changeLang is its public hook for switching the language, with an
 * option to rebuild the screen.
 */
package com.zalnodex.main.home;

import android.content.res.Configuration;
import android.os.Bundle;

import com.dinnova.sharedlibrary.utils.views.CustomActivity;
import com.zalnodex.R;
import com.zalnodex.main.Application;

import java.util.Locale;

/**
 * Home: Main as the content, Menu as the side drawer.
 */
public class MainActivity extends CustomActivity {
    @Override
    protected void onResume() {
        super.onResume();
        Application application = (Application) getApplication();
        application.setCurrentActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // Both replaces go in one transaction so the content and menu appear together; allowing
        // state loss keeps the commit from throwing after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new Main())
                .replace(R.id.menu, new Menu())
                .commitAllowingStateLoss();
    }

    /**
     * Applies the language to the app's locale and configuration; restart shows it on this screen.
     */
    public void changeLang(String language, boolean restart) {
        Locale locale = new Locale(language);
        // Setting the default locale also affects code that reads Locale.getDefault, such as the
        // coupon list's choice of name.
        Locale.setDefault(locale);
        Configuration configuration = getApplicationContext().getResources().getConfiguration();
        configuration.setLocale(locale);
        // This changes the application resources in place; views already drawn keep their old text
        // until they are recreated.
        getApplicationContext().getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());
        if (restart) {
            // Relaunching with the same intent and finishing this instance rebuilds the screen, so
            // its layout loads again in the new language.
            startActivity(getIntent());
            finish();
        }
    }
}
