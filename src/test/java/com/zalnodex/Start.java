/*
 * Prints what the launcher screen shows against the local server instead of asserting anything. It
 * builds the intro activity, waits until its root layout is shown or an alert is up, then prints
 * the activity's class and the texts of its window, followed by the alert's texts if there is one.
 */
package com.zalnodex;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import backend.Backend;

import com.zalnodex.intro.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher activity against the backend stand-in; prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Backend backend = Host.start();
        // The finally block stops the server even when waiting or printing throws.
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.findViewById(R.id.rootLL);
            // Either outcome ends the wait.
            Host.waitFor(() -> root.isShown() || Host.alert() != null);
            System.out.println("Screen: " + activity.getClass().getName());
            for (String text : Host.texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
            Dialog dialog = Host.alert();
            if (dialog != null) {
                System.out.println("Dialog:");
                for (String text : Host.texts(dialog.getWindow().getDecorView())) System.out.println("  " + text);
            }
        } finally {
            backend.stop();
        }
    }
}
