/*
 * Checks the launch screen's gate and intro pages under Robolectric against a Backend at BASE_URL,
 * editing its AppAbout data before each launch. launch() returns once the intro's rootLL shows,
 * the activity is finishing, or an alert is up. The gate test walks the status cases in order on
 * one Backend, so each edit builds on the earlier ones. The other test drives the page dots and
 * the register button.
 */
package com.zalnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.google.gson.JsonNull;
import com.zalnodex.intro.MainActivity;
import com.zalnodex.main.Application;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor(() -> activity.findViewById(R.id.rootLL).isShown() || activity.isFinishing() || Host.alert() != null);
        return activity;
    }

    @Test
    public void gateFollowsTheAppStatus() throws Exception {
        // Down with AndroidMinVersion 6: the alert shows EnDownMessage, its OK finishes the
        // activity, and the intro never shows.
        backend.data.getAsJsonObject("AppAbout").addProperty("IsAndriodDown", true);
        backend.data.getAsJsonObject("AppAbout").addProperty("AndroidMinVersion", "6");
        MainActivity down = launch();
        AlertDialog dialog = Host.alert();
        assertEquals(Application.appAbout.EnDownMessage, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An always-true condition skips the loop, so this only idles the main looper once to run
        // what the click posted.
        Host.waitFor(() -> true);
        assertTrue(down.isFinishing());
        assertFalse(down.findViewById(R.id.rootLL).isShown());

        // Only the down flag is cleared, so AndroidMinVersion is still 6, the update message
        // shows, and OK opens the store page by ACTION_VIEW.
        backend.data.getAsJsonObject("AppAbout").addProperty("IsAndriodDown", false);
        MainActivity update = launch();
        assertEquals(Application.appAbout.EnUpdateMessage, shadowOf(Host.alert()).getMessage().toString());
        Host.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> true);
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zalnodex", store.getDataString());

        // With 5 the intro shows, so these tests place the app's own version where 6 asks for an
        // update and 5 does not.
        backend.data.getAsJsonObject("AppAbout").addProperty("AndroidMinVersion", "5");
        assertTrue(launch().findViewById(R.id.rootLL).isShown());

        // A null AppAbout cannot be read, so the serverError alert shows and its OK finishes the
        // activity. waitFor runs until the finishing state is seen.
        backend.data.add("AppAbout", JsonNull.INSTANCE);
        MainActivity unread = launch();
        assertEquals(unread.getString(R.string.serverError), shadowOf(Host.alert()).getMessage().toString());
        Host.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(unread::isFinishing);
        assertTrue(unread.isFinishing());
    }

    @Test
    public void introPagesFollowTheDotsAndLeadToAuth() throws Exception {
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        PageIndicatorView dots = activity.findViewById(R.id.threePoints);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(Host.texts(pager).contains("See a doctor from wherever you are."));

        // For a 300 by 20 view this is 150 + 30 - 1 = 179. That is one pixel inside width/2 plus
        // one and a half heights, the right edge of the last of three height-wide dots centred in
        // the view.
        float thirdDot = dots.getWidth() / 2f + dots.getHeight() * 1.5f - 1;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make one tap at y 5.
        dots.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thirdDot, 5, 0));
        dots.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, thirdDot, 5, 0));
        assertEquals(2, pager.getCurrentItem());
        // The link works both ways: moving the pager updates the indicator's private currentPage.
        pager.setCurrentItem(1);
        assertEquals(1, Host.field(dots, "currentPage"));

        activity.findViewById(R.id.register).performClick();
        assertEquals(com.zalnodex.auth.MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // After register, a new launch hides rootLL and goes straight to the auth screen.
        MainActivity again = launch();
        assertEquals(View.GONE, again.findViewById(R.id.rootLL).getVisibility());
        assertEquals(com.zalnodex.auth.MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
