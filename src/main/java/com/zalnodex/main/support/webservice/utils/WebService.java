package com.zalnodex.main.support.webservice.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dinnova.sharedlibrary.utils.StaticTextAlerts;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.utils.Validators;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one request to the server as soon as it is made: BASE_URL + url + urlData, the body as JSON
 * (POST), the saved token as a "token" header when sendToken is set, a loading dialog while it runs
 * when showLoading is set. Every answer's body goes to the listener; a failed answer's Status.Message,
 * or the error of a request that failed, is shown in an alert.
 */
public class WebService {
    private static RequestQueue queue;

    public WebService(final Activity activity, Object tag, int method, String url, String urlData, boolean showLoading,
                      final boolean sendToken, final JSONObject body, final Response.Listener<String> listener) {
        final ProgressDialog loading = showLoading ? ProgressDialog.show(activity, null, StaticTextAlerts.loadingAlert) : null;
        StringRequest request = new StringRequest(method, com.dinnova.sharedlibrary.webservice.WebService.BASE_URL + url + urlData, response -> {
            if (loading != null && !activity.isDestroyed()) loading.dismiss();
            try {
                if (!Validators.isValidModel(response)) {
                    alert(activity, new JSONObject(response).getJSONObject("Status").getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onResponse(response);
        }, error -> {
            if (loading != null && !activity.isDestroyed()) loading.dismiss();
            alert(activity, error.toString());
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                if (sendToken) headers.put("token", Application.sharedPreferences.getString("token", ""));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        request.setTag(tag);
        if (queue == null) queue = Volley.newRequestQueue(activity.getApplicationContext());
        queue.add(request);
    }

    private static void alert(Activity activity, String message) {
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(StaticTextAlerts.APP_NAME).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
