/*
 * Fetches the user's coupons with a GET request and shows them in a vertical RecyclerView. The
 * callback takes the Data array from the response, turns it into couponModel objects with Gson and
 * attaches a GiftAdapter only after the list is set. The adapter reuses the service row layout,
 * with the coupon name in the title view and the code in the details view.
 */
package com.zalnodex.main.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomTextViewBold;
import com.zalnodex.main.support.webservice.service.functions.couponModelFunction;
import com.zalnodex.main.support.webservice.service.models.couponModel;
import com.zalnodex.main.support.webservice.utils.UrlData;
import com.zalnodex.main.support.webservice.utils.WebService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's coupons: a row each, its name in the device's language and its code.
 */
public class Gifts extends Fragment {
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Null until the response arrives; the adapter that reads it is created only after it is
     * assigned.
     */
    private List<couponModel> gifts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list, container, false);
        ButterKnife.bind(this, view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        new WebService(getActivity(), null, Request.Method.GET, couponModelFunction.User.GetCoupons.URL, new UrlData().get(), true, true, new JSONObject(), response -> {
            try {
                // The anonymous TypeToken subclass keeps the element type ArrayList<couponModel>
                // at runtime, which a plain class literal would lose. A response without a Data
                // array throws JSONException, and no adapter is attached.
                gifts = new Gson().fromJson(new JSONObject(response).getJSONArray("Data").toString(), new TypeToken<ArrayList<couponModel>>() {
                }.getType());
                list.setAdapter(new GiftAdapter());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        return view;
    }

    public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.service_row, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            couponModel gift = gifts.get(position);
            // The language comes from the default locale, which home MainActivity.changeLang sets,
            // not from the user model the blog screens read; after changeLang("ar") rows show
            // name_ar, and after any other language they show name_en.
            holder.title.setText(Locale.getDefault().getLanguage().equals("ar") ? gift.name_ar : gift.name_en);
            holder.details.setText(gift.code);
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title)
            CustomTextViewBold title;
            @BindView(R.id.details)
            TextView details;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
