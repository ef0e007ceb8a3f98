/*
 * Checks the home screen under Robolectric against a Backend served at the app's BASE_URL. Each
 * test first signs up phone 22123456 through the auth screen, which sets Application.userModel,
 * and the Backend is stopped afterwards. Some tests edit Backend.data before opening home, so its
 * answer changes. Clicks are judged by the intent they start, popped from Robolectric's record.
 * screen() goes further: it builds that intent's activity and reads its visible texts.
 */
package com.zalnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonArray;
import com.zalnodex.main.Application;
import com.zalnodex.main.home.Main;
import com.zalnodex.main.home.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.start();
        // Pops the intent that sign-up started, so a later getNextStartedActivity call in the test
        // does not return it.
        shadowOf(Host.signUp("22123456")).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. settle then runs the
     * main looper until no loading dialog shows, so the home request has been answered and drawn.
     */
    private MainActivity home() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        return home;
    }

    /**
     * The popped intent is null when the click started nothing.
     */
    private static Intent click(MainActivity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * getChildAt counts laid-out children, so row equals the adapter position only while the list
     * has not been scrolled.
     */
    private static Intent clickRow(MainActivity activity, int list, int row) {
        RecyclerView recyclerView = activity.findViewById(list);
        return click(activity, recyclerView.getChildAt(row));
    }

    @Test
    public void homeGreetsAndListsServicesPostsAndGifts() throws Exception {
        MainActivity home = home();
        // The expected texts follow the view tree's order: greeting, three service title and
        // subtitle pairs, the all-blogs link, then the two post titles.
        assertEquals(Arrays.asList("Hi Amira\nWhat would you like to do?", "Text a doctor", "Write to a doctor and get an answer",
                "Video consultation", "See a doctor on a video call", "Call a doctor", "Speak to a doctor by phone", "All blogs",
                "Sleep well", "Drink water"), Host.texts(home.findViewById(R.id.content)));
        assertEquals("chat", clickRow(home, R.id.servicesList, 0).getStringExtra("Data"));
        assertEquals("video", clickRow(home, R.id.servicesList, 1).getStringExtra("Data"));
        // The third service dials a number instead of opening a screen, so its intent carries
        // ACTION_DIAL and a tel: address.
        Intent call = clickRow(home, R.id.servicesList, 2);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0021600000000", call.getDataString());
        assertEquals(2, clickRow(home, R.id.blogList, 1).getIntExtra("Id", 0));
        assertTrue(home.findViewById(R.id.gift).isShown());

        ((Main) home.getSupportFragmentManager().findFragmentById(R.id.content)).onShareAppClicked();
        // The share intent, started by calling the content fragment's handler directly, must carry
        // text that opens with the user's ShareCode line.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join me on Zalnodex with my code " + Application.userModel.ShareCode + "\n"));
    }

    @Test
    public void emptyListsHideTheirViewsAndANullImageOrUserSendsToAuth() throws Exception {
        // Empty BlogPosts and Coupons arrays in the answer must hide the blogs block and the gift
        // view.
        backend.data.add("BlogPosts", new JsonArray());
        backend.data.add("Coupons", new JsonArray());
        MainActivity home = home();
        assertEquals(View.GONE, home.findViewById(R.id.blogsLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.gift).getVisibility());

        // A null image, and then a null user, send home straight to the auth screen and finish it
        // during setup, so no settle is needed.
        Application.userModel.image = null;
        MainActivity noImage = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(com.zalnodex.auth.MainActivity.class.getName(), shadowOf(noImage).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noImage.isFinishing());

        Application.userModel = null;
        MainActivity noUser = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(com.zalnodex.auth.MainActivity.class.getName(), shadowOf(noUser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noUser.isFinishing());
    }

    @Test
    public void theProfileImageIsTheUsersOrThePlaceholder() throws Exception {
        // With the signed-up user's image the logo shows the placeholder. An image the Backend
        // serves replaces it, and an address it does not serve falls back to the placeholder.
        assertEquals(R.drawable.porfile_image, logo(home()));
        Application.userModel.image = Host.baseUrl() + "Images/blog1.png";
        assertNotEquals(R.drawable.porfile_image, logo(home()));
        Application.userModel.image = Host.baseUrl() + "Images/none.png";
        assertEquals(R.drawable.porfile_image, logo(home()));
    }

    /**
     * Waits until the logo has any drawable, then reads the resource it was made from. A
     * downloaded bitmap has no resource id, so it differs from porfile_image.
     */
    private static int logo(MainActivity home) throws InterruptedException {
        ImageView logo = home.findViewById(R.id.logo);
        Host.waitFor(() -> logo.getDrawable() != null);
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeOpensTheConsultationProfileAndBlogScreens() throws Exception {
        MainActivity home = home();
        assertEquals(Arrays.asList("Text a doctor", "Write to a doctor and get an answer"), screen(clickRow(home, R.id.servicesList, 0)));
        assertEquals(Arrays.asList("Video consultation", "See a doctor on a video call"), screen(clickRow(home, R.id.servicesList, 1)));
        // The profile shows the name set by Host.fill and the phone as 216 followed by 22123456,
        // from the TN country picked there.
        assertEquals(Arrays.asList("Profile", "Amira Ben Salah", "21622123456"), screen(click(home, home.findViewById(R.id.logo))));
        assertEquals(Arrays.asList("Blog", "Sleep well", "Drink water"), screen(click(home, home.findViewById(R.id.allBlogs))));
        assertEquals(Arrays.asList("Drink water", "Two litres a day, more in the heat."), screen(clickRow(home, R.id.blogList, 1)));
    }

    /**
     * Builds the activity the intent names, passing that intent so its extras arrive, waits out
     * its requests and returns its visible texts. A class that is not an Activity throws
     * ClassCastException.
     */
    private static List<String> screen(Intent intent) throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup().get();
        Host.settle();
        return Host.texts(activity.getWindow().getDecorView());
    }
}
