package com.zalnodex.main.support.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Validators {
    /** True when the text is not empty. */
    public static boolean checkLength(String text) {
        return !text.isEmpty();
    }

    /** True unless the answer's Status.Id is "0", the server's failure. */
    public static boolean isValidModel(String response) throws JSONException {
        JSONObject status = new JSONObject(response).optJSONObject("Status");
        return status == null || !status.optString("Id").equals("0");
    }
}
