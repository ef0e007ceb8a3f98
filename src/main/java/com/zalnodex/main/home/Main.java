/*
 * Builds the home screen fragment. onCreateView sends the user to the auth screen when the stored
 * user model has no image or cannot be read. Otherwise it fills the greeting and profile picture,
 * wires navigation clicks and starts two asynchronous GET requests. Their callbacks fill the
 * fragment-level blogModels list that BlogAdapter reads, and show the gift icon when coupons
 * exist. The vertical services list gets three fixed entries built through Services helpers, and
 * its adapter must exist before setServices writes into it.
 */
package com.zalnodex.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dinnova.sharedlibrary.utils.QuickActions;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.image.CircleTransform;
import com.zalnodex.main.support.ui.CustomTextViewBold;
import com.zalnodex.main.support.webservice.service.functions.couponModelFunction;
import com.zalnodex.main.support.webservice.service.functions.mainModelFunction;
import com.zalnodex.main.support.webservice.service.models.BlogPostModel;
import com.zalnodex.main.support.webservice.service.models.HomeContentModel;
import com.zalnodex.main.support.webservice.service.models.couponModel;
import com.zalnodex.main.support.webservice.utils.UrlData;
import com.zalnodex.main.support.webservice.utils.WebService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main extends Fragment {
    @BindView(R.id.logo)
    AppCompatImageView logo;
    @BindView(R.id.servicesList)
    RecyclerView servicesList;
    /**
     * Created in onCreateView before setServices runs, because setServices adds straight into its
     * serviceModels list.
     */
    private Services.ServiceAdapter serviceAdapter;
    @BindView(R.id.gift)
    AppCompatImageView gift;
    @BindView(R.id.name)
    CustomTextViewBold name;
    @BindView(R.id.blogList)
    RecyclerView blogList;
    @BindView(R.id.signLanguage)
    ImageView signLanguage;
    /**
     * Assigned only by the home-content response. BlogAdapter reads it on every bind and count, so
     * the adapter is attached only after this list is set.
     */
    private List<BlogPostModel> blogModels;
    @BindView(R.id.allBlogs)
    CustomTextViewBold allBlogs;
    @BindView(R.id.blogsLayout)
    RelativeLayout blogsLayout;
    boolean openService = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_home, container, false);
        ButterKnife.bind(this, view);

        // A null image, or any exception while reading the user model, sends the user to the auth
        // screen and finishes the host activity. After an exception nothing more is set up.
        try {
            if (Application.userModel.image == null) {
                getActivity().startActivity(new Intent(getActivity(), com.zalnodex.auth.MainActivity.class));
                getActivity().finish();
            }
        } catch (Exception exception) {
            getActivity().startActivity(new Intent(getActivity(), com.zalnodex.auth.MainActivity.class));
            getActivity().finish();
            exception.printStackTrace();
            return view;
        }


        // The greeting is the hi string, a space and the English first name, then a new line and
        // the whatNext string.
        name.setText(getActivity().getString(R.string.hi) + " " + Application.userModel.first_name_en + "\n" + getActivity().getString(R.string.whatNext));

        if (Application.userModel.image != null && !Application.userModel.image.isEmpty()) {
            // Both the memory cache and the network cache are bypassed, so the profile picture is
            // fetched fresh each time. A failed load falls back to the same default drawable that
            // is used for a null or empty image URL.
            Picasso.get().load(Application.userModel.image).transform(new CircleTransform()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(logo, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    logo.setImageResource(R.drawable.porfile_image);
                }
            });
        } else {
            logo.setImageResource(R.drawable.porfile_image);
        }

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), com.zalnodex.main.profile.MainActivity.class));
            }
        });

        allBlogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), com.zalnodex.main.blog.MainActivity.class));
            }
        });

        // Both requests complete asynchronously, so their callbacks may arrive after the services
        // list below is already set up.
        setHomeContent();
        getGifts();

        serviceAdapter = new Services.ServiceAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        servicesList.setAdapter(serviceAdapter);
        servicesList.setLayoutManager(linearLayoutManager);

        setServices();
        return view;
    }

    private void setHomeContent() {
        UrlData urlData = new UrlData();
        new WebService(getActivity(), null, Request.Method.GET, mainModelFunction.User.GetHomeContent.URL, urlData.get(), true, true, new JSONObject(), new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    // A JSONException here is only printed. In that case the blog section is not
                    // shown and no adapter is attached to blogList.
                    HomeContentModel homeContentModel = new HomeContentModel().jsonToModel(result);
                    blogModels = homeContentModel.BlogPosts;
                    // The section is only ever made visible here, so an empty list leaves its
                    // visibility as it was.
                    if (!blogModels.isEmpty()) {
                        blogsLayout.setVisibility(View.VISIBLE);
                    }
                    // The adapter keeps no data of its own and reads blogModels from the fragment.
                    BlogAdapter blogAdapter = new BlogAdapter();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                    blogList.setLayoutManager(linearLayoutManager);
                    blogList.setAdapter(blogAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void setServices() {
        // The add order sets the row order: text chat, video consultation, then call. The first
        // two open the online consultation screen with the "Data" extra set to "chat" or "video".
        // The third passes a fixed number to QuickActions.contactUS.
        serviceAdapter.serviceModels.add(Services.setServiceModel(getActivity(), R.string.textAdoctor, R.string.textAdoctorDetails, R.drawable.service_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), com.zalnodex.main.reservation.online_consultation.MainActivity.class).putExtra("Data", "chat"));
            }
        }));
        serviceAdapter.serviceModels.add(Services.setServiceModel(getActivity(), R.string.onlineConsultation, R.string.onlineConsultationDetails, R.drawable.service_video_, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), com.zalnodex.main.reservation.online_consultation.MainActivity.class).putExtra("Data", "video"));
            }
        }));
        serviceAdapter.serviceModels.add(Services.setServiceModel(getActivity(), R.string.callDoctor, R.string.callDoctorDetails, R.drawable.call_adoctor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuickActions quickActions = new QuickActions();
                quickActions.contactUS("0021600000000", getActivity());
            }
        }));
        // A single notifyDataSetChanged after all three adds redraws the list once.
        serviceAdapter.notifyDataSetChanged();
    }

    private void getGifts() {
        UrlData urlData = new UrlData();
        new WebService(getActivity(), null, Request.Method.GET, couponModelFunction.User.GetCoupons.URL, urlData.get(), true, true, new JSONObject(), new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "Data" array throws a JSONException, which is only printed, so the
                    // gift icon keeps its visibility.
                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                    // The TypeToken keeps the generic element type, so Gson builds couponModel
                    // objects rather than untyped maps.
                    Type listType = new TypeToken<ArrayList<couponModel>>() {
                    }.getType();
                    List<couponModel> gifts = new Gson().fromJson(jsonArray.toString(), listType);
                    // Only the count is used. One or more coupons shows the gift icon, and the
                    // list is then discarded.
                    if (gifts.size() > 0) {

                        gift.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Backs the horizontal blog list. It reads the fragment's blogModels for both binding and item
     * count.
     */
    public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            final View inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_blog_row, viewGroup, false);
            return new MyViewHolder(inflatedView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final BlogPostModel blogPostModel = blogModels.get(position);

            // Users whose language is "ar" see TitleAR and everyone else sees Title. The image
            // always comes from ImgUrlAR.
            if (Application.userModel.langauge.equals("ar")) {
                holder.title.setText(blogPostModel.TitleAR);
            } else {
                holder.title.setText(blogPostModel.Title);
            }
            // fit with centerCrop scales the image to fill the holder's ImageView and crops
            // whatever overflows.
            Picasso.get().load(blogPostModel.ImgUrlAR).fit().centerCrop().into(holder.image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a card opens the blog screen with the post's Id. The all-blogs link
                    // opens the same screen with no Id.
                    startActivity(new Intent(getActivity(), com.zalnodex.main.blog.MainActivity.class).putExtra("Id", blogPostModel.Id));
                }
            });
        }

        @Override
        public int getItemCount() {
            return blogModels.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.title)
            CustomTextViewBold title;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shares plain text made of shareOfferPatient, a space, the user's ShareCode, a new line and a
     * fixed link, through any app that handles ACTION_SEND.
     */
    public void onShareAppClicked() {
        Intent sendIntent = new Intent();
        String code = Application.userModel.ShareCode;
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareOfferPatient) + " " + code + "\n" + "https://qrs.ly/c19zhvn");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
