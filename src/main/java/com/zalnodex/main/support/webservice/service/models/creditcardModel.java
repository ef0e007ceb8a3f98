/*
 * Holds one saved card with its type, wallets and payments, and converts it to and from JSON
 * through Gson, which matches JSON keys to these public fields by name. jsonToModel reads only the
 * object under the "Data" key of a response, while modelToJson serializes the whole model.
 */
package com.zalnodex.main.support.webservice.service.models;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class creditcardModel implements Serializable {
    public int id;
    public boolean setDefault;
    public String token;
    public String number;
    public credittypeModel credittype;
    public List<walletModel> wallets = new ArrayList<>();
    public List<paymentModel> payments = new ArrayList<>();
    public int id_CreditType;
    public boolean InExternalHospital = false;



    creditcardModel(){

    }
    creditcardModel jsonToModel(String json) throws JSONException{
        JSONObject jsonObject = new JSONObject(json);
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.getJSONObject("Data").toString(), creditcardModel.class);
    }

    public JSONObject modelToJson() throws JSONException{
        Gson gson = new Gson();
        return new JSONObject(gson.toJson(this));
    }
}
