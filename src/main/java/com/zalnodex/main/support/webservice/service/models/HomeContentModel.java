/*
 * jsonToModel reads a new object from an answer's "Data" and ignores the one it is called on.
 * BlogPosts stays empty, not null, when that key is absent.
 */
package com.zalnodex.main.support.webservice.service.models;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeContentModel implements Serializable {
    public List<BlogPostModel> BlogPosts = new ArrayList<>();

    public HomeContentModel jsonToModel(String json) throws JSONException {
        return new Gson().fromJson(new JSONObject(json).getJSONObject("Data").toString(), HomeContentModel.class);
    }
}
