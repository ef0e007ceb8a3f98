/*
 * Builds the side menu fragment. onCreateView binds the rows, hides the payment row when
 * Application.isTHG() is true, and maps each row's click to a method that opens a screen or starts
 * a request. Logout asks for confirmation, fetches the Firebase messaging token, posts it to the
 * logout endpoint, and on response wipes the "auth" preferences and returns to the auth screen.
 * The language row flips the user between "en" and "ar" on the server and passes the returned
 * language to the host activity.
 */
package com.zalnodex.main.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.ui.CustomTextViewBold;
import com.zalnodex.main.support.webservice.service.functions.userModelFunction;
import com.zalnodex.main.support.webservice.service.models.userModel;
import com.zalnodex.main.support.webservice.utils.UrlData;
import com.zalnodex.main.support.webservice.utils.WebService;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

public class Menu extends Fragment {
    @BindView(R.id.help)
    LinearLayout help;
    @BindView(R.id.helpText)
    CustomTextViewBold helpText;
    @BindView(R.id.add_payment)
    LinearLayout addPayment;
    @BindView(R.id.paymentWayText)
    CustomTextViewBold paymentWayText;
    @BindView(R.id.promotions)
    LinearLayout promotions;
    @BindView(R.id.promotionsText)
    CustomTextViewBold promotionsText;
    @BindView(R.id.history)
    LinearLayout history;
    @BindView(R.id.messagesText)
    CustomTextViewBold messagesText;
    @BindView(R.id.logout)
    LinearLayout logout;
    @BindView(R.id.logoutText)
    CustomTextViewBold logoutText;
    @BindView(R.id.langaugeLayout)
    LinearLayout langaugeLayout;
    @BindView(R.id.drawer)
    RelativeLayout drawer;
    @BindView(R.id.gift)
    LinearLayout gift;
    @BindView(R.id.giftText)
    CustomTextViewBold giftText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_menu, container, false);
        ButterKnife.bind(this, view);


        if (Application.isTHG()){
            addPayment.setVisibility(View.GONE);
        }
        // Only the row layouts get listeners. The text views bound beside each row get none.
        help.setOnClickListener(v -> help());
        addPayment.setOnClickListener(v -> payment());
        logout.setOnClickListener(v -> logout());
        langaugeLayout.setOnClickListener(v -> language());

        history.setOnClickListener(v -> history());
        gift.setOnClickListener(v -> gifts());
        return view;
    }

    public void payment() {
        startActivity(new Intent(getActivity(), com.zalnodex.main.wallet.MainActivity.class));
    }

    public void gifts() {
        startActivity(new Intent(getActivity(), com.zalnodex.main.gift.MainActivity.class));
    }

    public void history() {
    }

    public void help() {
        // The help screen is a shared controller activity told what to show through the "Id" extra
        // "help".
        startActivity(new Intent(getActivity(), com.zalnodex.main.main.controller.MainActivity.class).putExtra("Id", "help"));
    }

    public void logout() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(getString(R.string.areYouSure));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                // Token retrieval is asynchronous. If it fails, the callback returns without a
                // request or a message and the user stays logged in.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // Get the token
                    String token = task.getResult();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The token is sent under the key "OneSiganlToken" as the only field of
                        // the POST body.
                        jsonObject.put("OneSiganlToken", token);
                        UrlData urlData = new UrlData();
                        new WebService(getActivity(), null, Request.Method.POST, userModelFunction.App.Logout.URL, urlData.get(), true, true, jsonObject, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String result) {
                                // Local login data is cleared only after the server responds.
                                // clear followed by apply removes every key in the "auth" file and
                                // writes the change in the background.
                                SharedPreferences prefs = getActivity().getSharedPreferences("auth", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.clear();
                                editor.apply();
                                startActivity(new Intent(getActivity(), com.zalnodex.auth.MainActivity.class));
                                getActivity().finish();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public void language() {
        // Sign-language mode is switched off before the request, whether or not the request later
        // succeeds.
        Application.isSignLangauge = false;
        String langauge = Application.userModel.langauge;
        // Only "en" becomes "ar". Any other value, "ar" included, becomes "en".
        if (langauge.equals("en")) {
            langauge = "ar";
        } else {
            langauge = "en";
        }
        try {
            JSONObject params = new JSONObject();
            params.put("langauge", langauge);
            new WebService(getActivity(), null, Request.Method.POST, userModelFunction.User.ChangeLang.URL, new UrlData().get(), true, true, params, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        // The response replaces the whole user model. On a parse error the old
                        // model stays, so changeLang then receives the previous language.
                        Application.userModel = new userModel().jsonToModel(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ((MainActivity) getActivity()).changeLang(Application.userModel.langauge, true);

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
