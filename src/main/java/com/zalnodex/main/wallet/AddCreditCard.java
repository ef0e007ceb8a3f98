/*
 * Adds a credit card through a payment page shown in a WebView. onCreateView posts the
 * InExternalHospital flag to the add-card endpoint. The answer holds either a failure status,
 * which leads back after a second, or a page address that setUpWebView loads. When the page
 * reaches an address containing R.string.iframeResponseCreditCard, the result is fetched from that
 * address, and getUserData then reloads the user through the login endpoint with the stored token.
 * After a card attempt the fragment closes only once that reload succeeds, so
 * Application.userModel already holds the refreshed user when the previous screen shows.
 */
package com.zalnodex.main.wallet;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.utils.Validators;
import com.zalnodex.main.support.webservice.service.functions.creditcardModelFunction;
import com.zalnodex.main.support.webservice.service.functions.userModelFunction;
import com.zalnodex.main.support.webservice.service.models.userModel;
import com.zalnodex.main.support.webservice.utils.UrlData;
import com.zalnodex.main.support.webservice.utils.WebService;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCreditCard extends Fragment {
    @BindView(R.id.webView)
    WebView webview;
  /**
   * Whether the card is added for an external hospital; it is the only key in the add-card request
   * body.
   */
  boolean InExternalHospital;

    public AddCreditCard() {
    }

    public AddCreditCard(boolean InExternalHospital){
        this.InExternalHospital=InExternalHospital;
        // Kept in the arguments too, so a fragment that the framework recreates gets it back.
        Bundle arguments = new Bundle();
        arguments.putBoolean("InExternalHospital", InExternalHospital);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.add_credit_card, container, false);
        // Clears whatever views the container already holds, so this layout is not stacked over an
        // earlier screen's views.
        if (container != null) {
            container.removeAllViews();
        }
        ButterKnife.bind(this, root);
        InExternalHospital = getArguments().getBoolean("InExternalHospital");
        JSONObject jsonObject = new JSONObject();
        try {
            // put cannot fail for a non-null key and a boolean, so this catch only satisfies the
            // checked exception; the body is {"InExternalHospital": true} or false.
            jsonObject.put("InExternalHospital", InExternalHospital);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new WebService(getActivity(), null, Request.Method.POST, creditcardModelFunction.Credit.AddCreditCard.URL, new UrlData().get(), true, true, jsonObject, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A status Id of "0" marks failure; any other Id treats "Data" as the address
                    // of the card page.
                    if (jsonObject.getJSONObject("Status").getString("Id").equals("0")) {
                        Toast.makeText(getActivity(), "Error please try again", Toast.LENGTH_SHORT).show();

                        // The Handler is created inside runOnUiThread, so it binds to the main
                        // looper and the delayed back press runs on the UI thread; the inner null
                        // check covers a fragment detached during the 1000 ms wait.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) getActivity().onBackPressed();
                                    }
                                }, 1000);
                            }
                        });


                    } else {
                        setUpWebView(jsonObject.getString("Data"));
                    }
                } catch (Exception e) {
                    // A missing key or unparsable response ends here with only a trace, leaving
                    // the screen open with no page loaded.
                    e.printStackTrace();
                }
            }

        });

        return root;
    }

    private void setUpWebView(String url) {
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB cap for the application cache whose path and
        // switch are set below.
        webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });
        // The application cache is kept in the activity's cache directory.
        String appCachePath = getActivity().getCacheDir().getAbsolutePath();
        webview.getSettings().setAppCachePath(appCachePath);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview.setWebViewClient(new WebViewClient() {
            // One dialog per client, bound to the activity present when setUpWebView ran; each
            // page start shows it and each page finish dismisses it, so a chain of redirects shows
            // it again for every step.
            ProgressDialog progress = new ProgressDialog(getActivity());

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Returns before touching the dialog or string resources once the fragment is
                // detached.
                if (getActivity() == null) return;
                // An address containing the return marker is the gateway's redirect back; hiding
                // the WebView keeps that page out of sight while onPageFinished queries its
                // result.
                if(url.contains(getActivity().getString(R.string.iframeResponseCreditCard))){
                webview.setVisibility(View.INVISIBLE);
                }
                super.onPageStarted(view, url, favicon);
                progress.setMessage(getActivity().getString(R.string.loading));
                progress.setCancelable(false);
                progress.show();
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                if (getActivity() == null) return;
                progress.dismiss();
                // The gateway redirected back: query the result, then refresh the user data
                if (url.contains(getActivity().getString(R.string.iframeResponseCreditCard))) {
                    // The full address minus the R.string.BASE_URL text is passed as the request
                    // path, and this GET sends an empty JSON body.
                    new WebService(getActivity(), null, Request.Method.GET, url.replace(getActivity().getString(R.string.BASE_URL), ""), new UrlData().get(), true, false, new JSONObject(), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // A screen that the user has left takes no answer.
                            if (getActivity() == null) return;
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getBoolean throws when "Success" is missing or not a boolean,
                                // which skips getUserData and leaves the hidden page in place.
                                boolean transactionSucceeded=jsonObject.getBoolean("Success");
                                // Both outcomes refresh the user; a failed transaction only shows
                                // the R.string.errorWithdrawal toast first.
                                if (!transactionSucceeded) {
                                    Toast.makeText(getActivity(), getActivity().getString(R.string.errorWithdrawal), Toast.LENGTH_SHORT).show();
                                    getUserData();

                                }
                                else{
                                    getUserData();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    // Pages other than the return address get the default handling.
                    super.onPageFinished(view, url);
                }

            }

        });
        // Remote debugging is on only in debuggable builds, tested by masking FLAG_DEBUGGABLE out
        // of the application flags; the setting is static and applies to every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webview.loadUrl(url);
    }

    /**
     * Reloads the current user by posting the stored token to the login endpoint, then replaces
     * Application.userModel so the rest of the app sees the user as it is after the card step.
     */
    private void getUserData(){
        try {
            JSONObject jsonObject = new JSONObject();
            // An absent token is sent as an empty string.
            jsonObject.put("token", Application.sharedPreferences.getString("token", ""));
            new WebService(getActivity(), null, Request.Method.POST, userModelFunction.User.Login.URL, "", true, false, jsonObject, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (getActivity() == null) return;
                    try {
                        // Only a response that passes Validators.isValidModel replaces the global
                        // user and closes the screen; otherwise a toast appears and the fragment
                        // stays open.
                        if (Validators.isValidModel(response)) {
                            Application.userModel = new userModel().jsonToModel(response);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Releases the WebView before the back press; it must
                                            // not be used after destroy.
                                            webview.destroy();
                                            if (getActivity() != null) getActivity().onBackPressed();
                                        }
                                    }, 1000);
                                }
                            });
                        } else {
                            Toast.makeText(getActivity(), "Error,please try again", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
