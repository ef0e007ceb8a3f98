/*
 * Both conversions go through Gson, so the field names are the JSON keys in both directions.
 */
package com.zalnodex.main.support.webservice.service.models;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user; Gson maps JSON keys to these fields by name.
 */
public class userModel implements Serializable {
    public String token;
    public String image;
    public String first_name_ar;
    public String first_name_en;
    public String last_name_ar;
    public String last_name_en;
    public String email;
    public String password;
    public String phone;
    public String langauge;
    public String ShareCode;
    public int Fk_Government;
    public String GovernmentOther;
    public boolean IsCovidIsolation;

    /**
     * Builds a new user and ignores this one. Throws JSONException without "Data". Absent keys
     * leave Strings null, Fk_Government 0 and IsCovidIsolation false.
     */
    public userModel jsonToModel(String json) throws JSONException {
        return new Gson().fromJson(new JSONObject(json).getJSONObject("Data").toString(), userModel.class);
    }

    /**
     * Gson leaves null fields out by default, so a user with no image gives an object with no
     * "image" key.
     */
    public JSONObject modelToJson() throws JSONException {
        return new JSONObject(new Gson().toJson(this));
    }
}
