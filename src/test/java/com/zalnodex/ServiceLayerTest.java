/*
 * Robolectric tests of the web-service helpers on their own, with no server started: UrlData's
 * query-string building and WebService's handling of a failed request.
 */
package com.zalnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zalnodex.main.support.webservice.utils.UrlData;
import com.zalnodex.main.support.webservice.utils.WebService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {
    @Test
    public void urlDataEncodesEachPairAfterOneQuestionMark() {
        UrlData urlData = new UrlData();
        assertEquals("", urlData.get());
        urlData.add("Patient", "true");
        // Form-encoded as UTF-8: the space becomes +, & and = become %26 and %3D, and é becomes
        // its two bytes %C3%A9. Pairs are joined by & after one ?.
        urlData.add("q", "a b&c=é");
        assertEquals("?Patient=true&q=a+b%26c%3D%C3%A9", urlData.get());
    }

    @Test
    public void aRequestThatFailsShowsItsErrorAndNoAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] answer = new String[1];
        new WebService(activity, null, 0, "App/GetAppAbout", "", true, true, new JSONObject(), response -> answer[0] = response);
        Host.waitFor(() -> Host.alert() != null);
        // The alert shows the Volley error's toString exactly as it is. The callback never runs,
        // so answer stays null.
        assertEquals("com.android.volley.NoConnectionError: java.net.ConnectException: Connection refused", shadowOf(Host.alert()).getMessage().toString());
        assertNull(answer[0]);
    }
}
