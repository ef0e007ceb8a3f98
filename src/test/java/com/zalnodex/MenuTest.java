/*
 * Robolectric tests of the home screen's side menu, run against the local HTTP server that
 * Host.start returns. Before each test, setUp starts that server, signs up phone 22123456 and
 * builds a home MainActivity, keeping its Menu fragment beside it. tearDown stops the server and
 * resets the static cardPaid flag. home() rebinds both fields whenever a test rebuilds the home
 * screen, and open() turns a click on a menu row into the activity it started.
 */
package com.zalnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import backend.Backend;

import com.android.volley.RequestQueue;
import com.zalnodex.main.Application;
import com.zalnodex.main.home.MainActivity;
import com.zalnodex.main.home.Menu;
import com.zalnodex.main.support.webservice.utils.WebService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Backend backend;
    private MainActivity home;
    private Menu menu;

    @Before
    public void setUp() throws Exception {
        backend = Host.start();
        // Sign-up starts home; that intent is taken off the started-activity queue here, so later
        // getNextStartedActivity checks see only what the test itself caused.
        shadowOf(Host.signUp("22123456")).getNextStartedActivity();
        home(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @After
    public void tearDown() {
        backend.stop();
        // cardPaid is static, so a paid setting would otherwise carry into the next test.
        Backend.cardPaid = false;
    }

    private void home(MainActivity activity) throws InterruptedException {
        home = activity;
        menu = (Menu) home.getSupportFragmentManager().findFragmentById(R.id.menu);
        Host.settle();
    }

    /**
     * Clicks one row, reads the intent the click started and builds the named activity with that
     * same intent, so its extras reach it. The cast to T is unchecked: if the caller's type
     * doesn't match the started class, the ClassCastException appears at the caller.
     */
    private <T extends Activity> T open(int row) throws Exception {
        menu.getView().findViewById(row).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        T activity = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        Host.settle();
        return activity;
    }

    @Test
    public void helpAndGiftsOpenTheirScreens() throws Exception {
        List<String> help = Host.texts(open(R.id.help).getWindow().getDecorView());
        assertEquals(Arrays.asList("Help", home.getString(R.string.helpText)), help);
        List<String> gifts = Host.texts(open(R.id.gift).getWindow().getDecorView());
        assertEquals(Arrays.asList("Gifts", "Welcome discount", "WELCOME10"), gifts);
    }

    @Test
    public void theCardPageLeadsToTheGatewaysAnswerThenBack() throws Exception {
        for (boolean paid : new boolean[] {false, true}) {
            Backend.cardPaid = paid;
            // Cleared on each pass because the paid pass shows no toast and would otherwise still
            // read the first pass's message.
            ShadowToast.reset();
            menu.payment();
            Intent intent = shadowOf(home).getNextStartedActivity();
            com.zalnodex.main.wallet.MainActivity wallet = Robolectric.buildActivity(com.zalnodex.main.wallet.MainActivity.class, intent).setup().get();
            Host.settle();
            WebView webView = wallet.findViewById(R.id.webView);
            assertEquals(Host.baseUrl() + "Credit/CardPage", shadowOf(webView).getLastLoadedUrl());

            // Cleared so the phone check below proves the user was loaded again during this pass.
            Application.userModel = null;
            String response = Host.baseUrl() + "Credit/CreditCardResponse?number=4111111111111111";
            WebViewClient browser = shadowOf(webView).getWebViewClient();
            // Robolectric's WebView loads nothing by itself, so the client's start and finish
            // callbacks are called by hand with the gateway's response URL.
            browser.onPageStarted(webView, response, null);
            browser.onPageFinished(webView, response);
            Host.waitFor(wallet::isFinishing);
            // An unpaid answer shows the failure toast; a paid one shows none, so the latest toast
            // is null.
            assertEquals(paid ? null : "The card could not be charged", ShadowToast.getTextOfLatestToast());
            // The phone comes back as 216 followed by the 8-digit number that was signed up.
            assertEquals("21622123456", Application.userModel.phone);
            assertTrue(wallet.isFinishing());
        }
    }

    @Test
    public void theCardScreenOutlivesARotationAndAnEarlyLeave() throws Exception {
        ActivityController<com.zalnodex.main.wallet.MainActivity> wallet = Robolectric.buildActivity(com.zalnodex.main.wallet.MainActivity.class).setup();
        Host.settle();
        // recreate() tears the activity down and builds a new one, as a configuration change such
        // as rotation does; wallet.get() then returns the new instance.
        wallet.recreate();
        Host.settle();
        assertEquals(Host.baseUrl() + "Credit/CardPage", shadowOf((WebView) wallet.get().findViewById(R.id.webView)).getLastLoadedUrl());

        List<String> answered = new ArrayList<>();
        Field queue = WebService.class.getDeclaredField("queue");
        queue.setAccessible(true);
        ((RequestQueue) queue.get(null)).addRequestFinishedListener(request -> answered.add(request.getUrl()));
        WebView webView = wallet.get().findViewById(R.id.webView);
        String response = Host.baseUrl() + "Credit/CreditCardResponse?number=4111111111111111";
        shadowOf(webView).getWebViewClient().onPageFinished(webView, response);
        wallet.pause().stop().destroy();
        Host.waitFor(() -> !answered.isEmpty());
        // Exactly one request ended, and it is for the response URL: the screen's request for the
        // gateway answer still completes after its activity is destroyed.
        assertEquals(Arrays.asList(response), answered);
    }

    @Test
    public void languageTogglesOnTheServerAndRestartsHome() throws Exception {
        // The server's sign-up sets langauge to en, so the first click must switch to ar and the
        // second back to en.
        for (String language : new String[] {"ar", "en"}) {
            menu.getView().findViewById(R.id.langaugeLayout).performClick();
            Host.settle();
            assertEquals(language, Application.userModel.langauge);
            assertEquals(language, Locale.getDefault().getLanguage());
            // Changing language finishes home. The next started intent is the restarted home,
            // which is rebound through home() so that menu points at the new fragment.
            assertTrue(home.isFinishing());
            home(Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get());
            List<String> posts = language.equals("ar") ? Arrays.asList("نوم هادئ", "اشرب الماء") : Arrays.asList("Sleep well", "Drink water");
            assertTrue(Host.texts(home.findViewById(R.id.blogList)).equals(posts));
        }
    }

    @Test
    public void logoutAsksFirstThenEndsTheSession() throws Exception {
        String token = Application.sharedPreferences.getString("token", "");
        menu.getView().findViewById(R.id.logout).performClick();
        assertEquals("Are you sure?", shadowOf(Host.alert()).getMessage().toString());
        Host.alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertNull(Host.alert());
        assertEquals(token, Application.sharedPreferences.getString("token", ""));

        menu.getView().findViewById(R.id.logout).performClick();
        Host.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(home::isFinishing);
        Host.settle();
        assertEquals("", Application.sharedPreferences.getString("token", ""));
        assertEquals(com.zalnodex.auth.MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Puts the old token back. Its server session was dropped by App/Logout, so the auth
        // screen built next must show the sign-up form and start nothing.
        Application.sharedPreferences.edit().putString("token", token).apply();
        com.zalnodex.auth.MainActivity auth = Robolectric.buildActivity(com.zalnodex.auth.MainActivity.class).setup().get();
        Host.settle();
        assertTrue(auth.findViewById(R.id.create).isShown());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }
}
