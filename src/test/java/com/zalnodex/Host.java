package com.zalnodex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.Backend;

import com.hbb20.CountryCodePicker;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The host's part that Robolectric leaves out, for the start and the tests. */
public class Host {
    public static String baseUrl() {
        return RuntimeEnvironment.getApplication().getString(R.string.BASE_URL);
    }

    /** Starts the backend stand-in at the app's BASE_URL and the Picasso provider that the manifest declares. */
    public static Backend start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        return new Backend(baseUrl());
    }

    /** Runs the main looper and its clock until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the sign-up form of the auth screen: names, a Tunisian phone, passwords, both boxes. */
    public static void fill(Activity activity, String name, String phone, String password, String confirmation, boolean ticked) {
        ((TextView) activity.findViewById(R.id.firstName)).setText(name);
        ((TextView) activity.findViewById(R.id.lastName)).setText(name.isEmpty() ? "" : "Ben Salah");
        ((CountryCodePicker) activity.findViewById(R.id.phoneCode)).setCountryForNameCode("TN");
        ((TextView) activity.findViewById(R.id.phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        ((TextView) activity.findViewById(R.id.confirmPassword)).setText(confirmation);
        ((CheckBox) activity.findViewById(R.id.termsAndCondtion)).setChecked(ticked);
        ((CheckBox) activity.findViewById(R.id.protectionCheckBox)).setChecked(ticked);
    }

    /** Signs up through the auth screen's form and waits for its answer; gives the auth activity. */
    public static com.zalnodex.auth.MainActivity signUp(String phone) throws InterruptedException {
        com.zalnodex.auth.MainActivity activity = Robolectric.buildActivity(com.zalnodex.auth.MainActivity.class).setup().get();
        fill(activity, "Amira", phone, "secret1", "secret1", true);
        activity.findViewById(R.id.create).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || alert() != null);
        return activity;
    }

    /** The alert that shows now, if any: not the loading dialog. */
    public static AlertDialog alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog) ? dialog : null;
    }

    /** A private field's value, for what a stand-in keeps to itself. */
    public static Object field(Object object, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /** Runs the main looper until every request has been answered: no loading dialog shows. */
    public static void settle() throws InterruptedException {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
    }

    /** The texts of the views under this one that are on screen. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
