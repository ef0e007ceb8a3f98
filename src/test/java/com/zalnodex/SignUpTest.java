/*
 * Robolectric tests of the sign-up screen (auth MainActivity) against the local HTTP server. They
 * cover a sign-up followed by a repeat of the same phone, the form's own field checks, logging in
 * with a saved or an ended token, and the terms links and password-eye button. A new server is
 * started before each test and stopped after it, so its in-memory users and sessions always start
 * empty. started() reads and consumes the next started intent, giving its class name or null.
 */
package com.zalnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.zalnodex.auth.MainActivity;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.utils.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Consuming the intent means a second call sees only a later start, or null.
     */
    private static String started(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void signUpSavesTheUserAndOpensHomeOnceAPhone() throws Exception {
        MainActivity first = Host.signUp("22123456");
        assertEquals(com.zalnodex.main.home.MainActivity.class.getName(), started(first));
        // The server echoes the posted user, so these fields are what the app sent, with 216 in
        // front of the phone.
        assertEquals("21622123456", Application.userModel.phone);
        assertEquals("Amira", Application.userModel.first_name_en);
        assertEquals(Application.userModel.token, Application.sharedPreferences.getString("token", ""));

        // Dropping the saved token keeps the second screen from logging straight in, so it reaches
        // the form.
        Application.sharedPreferences.edit().clear().apply();
        MainActivity second = Host.signUp("22123456");
        // The server matches the phone against its stored users, refuses the repeat, and the app
        // shows the server's message in an alert.
        assertNull(started(second));
        assertEquals("This phone number is already registered", shadowOf(Host.alert()).getMessage().toString());
    }

    @Test
    public void checkDataMarksEachBadFieldAndSendsNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.fill(activity, "", "", "", "", true);
        activity.findViewById(R.id.create).performClick();
        assertEquals("Enter your first name", error(activity, R.id.firstName));
        assertEquals("Enter your last name", error(activity, R.id.lastName));
        assertEquals("Enter a password", error(activity, R.id.password));
        assertEquals("Enter your phone number", error(activity, R.id.phone));
        // With every field empty, the confirmation field gets no error of its own.
        assertNull(error(activity, R.id.confirmPassword));

        Host.fill(activity, "Amira", "22123456", "secret1", "secret2", true);
        activity.findViewById(R.id.create).performClick();
        assertEquals("The passwords do not match", error(activity, R.id.confirmPassword));

        Host.fill(activity, "Amira", "22123456", "secret1", "secret1", false);
        activity.findViewById(R.id.create).performClick();
        // The condition never holds, so the checks below run only once the wait is over.
        Host.waitFor(() -> false);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started(activity));
    }

    private static String error(MainActivity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void aSavedTokenLogsInAndAnEndedOneShowsTheForm() throws Exception {
        started(Host.signUp("22123456"));
        // Cleared so the phone check below proves the login filled it again.
        Application.userModel = null;
        MainActivity returning = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Login answers asynchronously, so the test waits for the start before reading it.
        Host.waitFor(() -> shadowOf(returning).peekNextStartedActivity() != null);
        assertEquals(com.zalnodex.main.home.MainActivity.class.getName(), started(returning));
        assertEquals("21622123456", Application.userModel.phone);

        // The server has no session for this token, so its User/Login answer fails and the screen
        // must fall back to the form.
        Application.sharedPreferences.edit().putString("token", "ended").apply();
        MainActivity ended = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor(() -> ended.findViewById(R.id.create) != null);
        assertNull(started(ended));
    }

    @Test
    public void boxTextsOpenTheirPagesAndEyesShowThePassword() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.checkBoxText).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertTrue(terms.getStringExtra("Data").contains("Conditions"));
        // This is the app's own WebView activity. The page it loads sits in the android WebView
        // that is the first child of its content view.
        WebView screen = Robolectric.buildActivity(WebView.class, terms).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(terms.getStringExtra("Data"), shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl());
        activity.findViewById(R.id.protectionCheckBoxText).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("Data").contains("protection"));

        TextView password = activity.findViewById(R.id.password);
        // Each click toggles the input type, so two clicks return to the hidden-password type.
        activity.findViewById(R.id.passwordVisibleButton).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        activity.findViewById(R.id.passwordVisibleButton).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }
}
