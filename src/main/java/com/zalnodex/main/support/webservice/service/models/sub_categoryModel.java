/*
 * Holds one sub-category with Arabic and English texts, its parent main category and lists of
 * related bookings, packages, doctors, prices and third-level categories, all mapped to JSON by
 * Gson through the public field names. jsonToModel unwraps the "Data" object of a response, and
 * modelToJson serializes this instance.
 */
package com.zalnodex.main.support.webservice.service.models;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class sub_categoryModel implements Serializable {
    public int id;
    public String name_ar;
    public String name_en;
    public int id_main;

    public String description_ar;
    public String description_en;
    public String logo;
    public String created_at;
    public String updated_at;
    public boolean InExternalHospital = false;

    public List<bookingModel> bookings = new ArrayList<>();
    public List<packages_categoriesModel> packages_categories = new ArrayList<>();
    public List<sub_category_doctorModel> sub_category_doctor = new ArrayList<>();
    public List<sub_category_priceModel> sub_category_price = new ArrayList<>();
    public List<third_categoryModel> third_category = new ArrayList<>();

    public main_categoryModel main_category;


    /**
     * Keys absent from "Data" keep the field initializers, so the lists start empty and
     * InExternalHospital stays false; a missing or non-object "Data" throws JSONException before
     * Gson runs.
     */
    public sub_categoryModel jsonToModel(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.getJSONObject("Data").toString(), sub_categoryModel.class);
    }

    public JSONObject modelToJson(sub_categoryModel model) throws JSONException {
        Gson gson = new Gson();
        return new JSONObject(gson.toJson(this));
    }
}
