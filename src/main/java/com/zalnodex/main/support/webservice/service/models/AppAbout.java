/*
 * Gson fills these public fields by matching each JSON key to a field name letter for letter. An
 * absent key leaves a String null and IsAndriodDown false.
 */
package com.zalnodex.main.support.webservice.service.models;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's status on the server, read from the answer's "Data".
 */
public class AppAbout implements Serializable {
    public boolean IsAndriodDown;
    public String AndroidMinVersion;
    public String EnDownMessage;
    public String ArDownMessage;
    public String EnUpdateMessage;
    public String ArUpdateMessage;

    /**
     * Returns a new object and ignores this one. Throws JSONException when "Data" is missing or is
     * not an object.
     */
    public AppAbout jsonToModel(String json) throws JSONException {
        return new Gson().fromJson(new JSONObject(json).getJSONObject("Data").toString(), AppAbout.class);
    }
}
