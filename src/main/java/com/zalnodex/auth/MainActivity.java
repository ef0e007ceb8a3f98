/*
 * Decides on launch whether the saved session still works. An empty stored token goes straight to
 * the account-creation fragment. Otherwise the token is posted to the login endpoint, and the
 * asynchronous answer chooses the path: a response that passes validation becomes the shared user
 * model and the home activity replaces this one, while any other response falls back to account
 * creation. The account-creation path passes on the extras this activity was started with.
 */
package com.zalnodex.auth;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.dinnova.sharedlibrary.utils.views.CustomActivity;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.utils.Validators;
import com.zalnodex.main.support.webservice.service.functions.userModelFunction;
import com.zalnodex.main.support.webservice.service.models.userModel;
import com.zalnodex.main.support.webservice.utils.WebService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The auth screen. With a token saved in the "auth" preferences it logs in with it and opens the
 * main screen; otherwise it shows CreateAccount2 with the phone ("Data") and country name code
 * ("Id") extras as its arguments.
 */
public class MainActivity extends CustomActivity {
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the Application's current activity points at
        // this screen whenever it is visible.
        Application application = (Application) getApplication();
        application.setCurrentActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_main);
        // A missing key yields the empty default, so both a first run and a cleared token take the
        // create-account branch.
        String token = Application.sharedPreferences.getString("token", "");
        if (token.isEmpty()) {
            showCreateAccount();
        } else {
            login(token);
        }
    }

    private void login(String token) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            // The lambda runs later with the raw response string, after onCreate has returned, so
            // the choice between the two screens waits for the server.
            new WebService(this, null, Request.Method.POST, userModelFunction.User.Login.URL, "", true, false, jsonObject, response -> {
                try {
                    if (Validators.isValidModel(response)) {
                        // The shared static model is what the profile and blog screens read later,
                        // so it must be set before openMain runs.
                        Application.userModel = new userModel().jsonToModel(response);
                        openMain();
                    } else {
                        showCreateAccount();
                    }
                } catch (JSONException e) {
                    // If the response cannot be parsed, neither screen is opened and only the
                    // auth_main layout stays shown.
                    e.printStackTrace();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showCreateAccount() {
        Bundle args = new Bundle();
        // Missing extras are passed on as null values in the bundle.
        args.putString("Data", getIntent().getStringExtra("Data"));
        args.putString("Id", getIntent().getStringExtra("Id"));
        CreateAccount2 fragment = new CreateAccount2();
        fragment.setArguments(args);
        // This can run from the response callback after the activity has saved its state; allowing
        // state loss keeps commit from throwing in that case.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    public void openMain() {
        startActivity(new Intent(this, com.zalnodex.main.home.MainActivity.class));
        // Finishing removes the auth screen, so back from home does not return here.
        finish();
    }
}
