/*
 * Runs the app's launch gate and then an optional intro. onCreate binds the views and asks the
 * server for app status. The response picks one of three paths: a blocking "down" dialog, a
 * blocking update dialog that opens the store listing, or starting the app. Starting checks the
 * stored "intro" preference: when it is set, the user goes straight to the auth screen; otherwise
 * the root layout is shown with a three-page ViewPager kept in step with a page indicator. Both
 * dialogs read the static Application.appAbout, so it is assigned before either is shown. The skip
 * and register buttons both lead to the auth screen.
 */
package com.zalnodex.intro;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dinnova.sharedlibrary.utils.views.CustomActivity;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.ui.CustomButton;
import com.zalnodex.main.support.ui.CustomTextViewBold;
import com.zalnodex.main.support.webservice.service.functions.AppModelFunction;
import com.zalnodex.main.support.webservice.service.models.AppAbout;
import com.zalnodex.main.support.webservice.utils.UrlData;
import com.zalnodex.main.support.webservice.utils.WebService;

import de.markusressel.android.library.pageindicatorview.OnIndicatorClickedListener;
import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends CustomActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.skipIntro)
    AppCompatImageView skipIntro;
    @BindView(R.id.register)
    CustomButton register;
    @BindView(R.id.introBottom)
    LinearLayout introBottom;
    @BindView(R.id.threePoints)
    PageIndicatorView pageIndicator;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * setIntroData makes this visible, and it is the only place this class touches the layout.
     */
    @BindView(R.id.rootLL)
    RelativeLayout rootLL;

    /**
     * Each time the activity returns to the foreground it records itself as the current activity,
     * so Application.getCurrentActivity returns it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Application application = (Application) getApplication();
        application.setCurrentActivity(this);
    }

    /**
     * Sends the Patient flag to the GetAppAbout endpoint. Nothing else on this screen happens
     * until onResponse runs, because only the response leads to a dialog, the intro or the auth
     * screen.
     */
    private void getAppAbout() {
        final UrlData urlData = new UrlData();
        // Concatenating with "" turns the boolean into the text "true" or "false";
        // Application.isPatient always returns true.
        urlData.add("Patient", "" + Application.isPatient());
        new WebService(MainActivity.this, null, Request.Method.GET, AppModelFunction.App.GetAppAbout.URL, urlData.get(),true,true,new JSONObject(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The parsed model goes into a static field so the dialogs below and other
                    // screens can read it. On a JSONException no branch runs: a dialog says the
                    // answer could not be read, and its button closes the app.
                    Application.appAbout = new AppAbout().jsonToModel(response);
                    // The down flag is checked first, so a down service blocks the app even when
                    // an update is also needed. AndroidMinVersion is parsed as an int and compared
                    // with 5: "6" shows the update dialog, while "5" or "3" starts the app.
                    if (Application.appAbout.IsAndriodDown) {
                        applicationIsDown();
                    } else if (Integer.parseInt(Application.appAbout.AndroidMinVersion) > 5  )
                        applicationNeedUpdate();
                    else
                        startApplication();
                } catch (JSONException e) {
                    e.printStackTrace();
                    new AlertDialog.Builder(MainActivity.this).setMessage(R.string.serverError).setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finishAffinity();
                                }
                            }).show();
                }


            }

            // The dialog text and button label follow the device language: English when the
            // language code is "en", Arabic otherwise. Its button closes every activity in the
            // task and then opens this app's store listing.
            private void applicationNeedUpdate() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                String button;
                if (Locale.getDefault().getLanguage().equals("en")) {
                    builder.setMessage(Application.appAbout.EnUpdateMessage);
                    button = "Ok";
                } else {
                    builder.setMessage(Application.appAbout.ArUpdateMessage);
                    button = "حسنا";
                }
                // With cancelable off, back presses and outside taps cannot dismiss the dialog, so
                // the button is the only way out.
                builder.setCancelable(false);
                builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finishAffinity();
                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        // The market: URI needs an installed store app. When no activity handles
                        // it, ActivityNotFoundException is thrown and the https listing is opened
                        // in a browser instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                    }
                });
                builder.show();
            }

            // Uses the same language choice as the update dialog, but its only button closes all
            // activities in the task, leaving no way into the app.
            private void applicationIsDown() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                String button;
                if (Locale.getDefault().getLanguage().equals("en")) {
                    builder.setMessage(Application.appAbout.EnDownMessage);
                    button = "Ok";
                } else {
                    builder.setMessage(Application.appAbout.ArDownMessage);
                    button = "حسنا";

                }
                builder.setCancelable(false);
                builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finishAffinity();
                    }
                });
                builder.show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_main);
        // Binding must come before getAppAbout, because the response can reach setIntroData, which
        // uses the bound fields.
        ButterKnife.bind(MainActivity.this);
        getAppAbout();
    }

    /**
     * A true "intro" flag in the "auth" preferences, which Application.onCreate opens, sends the
     * user straight to auth. The default false shows the intro.
     */
    private void startApplication() {
        if (Application.sharedPreferences.getBoolean("intro", false))
            skip(null);
        else
            setIntroData();
    }

    private void setIntroData() {
        rootLL.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new introAdapter(MainActivity.this));
        // The indicator gets its dot count from the adapter (3), so the dots always match the
        // pages.
        pageIndicator.setPageCount(viewPager.getAdapter().getCount());
        // The listeners sync in both directions: tapping a dot moves the pager, and selecting a
        // page moves the indicator with animation.
        pageIndicator.setOnIndicatorClickedListener(new OnIndicatorClickedListener() {
            @Override
            public void onIndicatorClicked(PageIndicatorView view, int position) {
                viewPager.setCurrentItem(position);

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndicator.setCurrentPage(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Skip and register do the same thing here: both open the auth screen through skip.
        skipIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skip(null);
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skip(null);
            }
        });

    }

    /**
     * introAdapter.getCount returns this value. instantiateItem builds only positions 0, 1 and 2,
     * so the value must not go above 3 unless new cases are added.
     */
    private int size = 3;


    /**
     * Opens the auth package's MainActivity and finishes this one, so back does not return to the
     * intro. The view argument is never read, and the callers here pass null.
     */
    public void skip(View view) {
        Application.sharedPreferences.edit().putBoolean("intro", true).apply();
        startActivity(new Intent(MainActivity.this, com.zalnodex.auth.MainActivity.class));
        finish();
    }


    /**
     * Every page inflates the same intro layout and differs only in its HTML text and image. The
     * page view itself serves as the key object that ViewPager tracks, which is why
     * isViewFromObject compares identity.
     */
    class introAdapter extends PagerAdapter {
        private Context mContext;


        public introAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {

            ViewGroup layout = null;
            LayoutInflater inflater = LayoutInflater.from(mContext);
            switch (position) {
                case 0:
                    // The layout is inflated with attachToRoot false so the parent's layout params
                    // apply; the view is then added explicitly below.
                    layout = (ViewGroup) inflater.inflate(R.layout.intro, collection, false);
                    CustomTextViewBold customTextView = layout.findViewById(R.id.introText);
                    customTextView.setHtmlText(getString(R.string.intro_patient_details_2));
                    ImageView imageView = layout.findViewById(R.id.introImage);
                    imageView.setImageResource(R.drawable.intro_patient_2);
                    break;
                case 1:
                    layout = (ViewGroup) inflater.inflate(R.layout.intro, collection, false);
                    imageView = layout.findViewById(R.id.introImage);
                    customTextView = layout.findViewById(R.id.introText);
                    customTextView.setHtmlText(getString(R.string.intro_patient_details_3));
                    imageView.setImageResource(R.drawable.intro_patient_3);
                    break;
                case 2:
                    layout = (ViewGroup) inflater.inflate(R.layout.intro, collection, false);
                    customTextView = layout.findViewById(R.id.introText);
                    customTextView.setHtmlText(getString(R.string.intro_patient_details_4));
                    imageView = layout.findViewById(R.id.introImage);
                    imageView.setImageResource(R.drawable.intro_patient_4);
                    break;
            }

            // Under the PagerAdapter contract the page must be added to the container here. The
            // returned object is what destroyItem and isViewFromObject receive later.
            collection.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // The key returned by instantiateItem is the view itself, so it can be cast and
            // removed directly.
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
