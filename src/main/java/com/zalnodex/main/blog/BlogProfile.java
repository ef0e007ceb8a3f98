/*
 * Shows one blog post. It fetches the whole home content and scans its BlogPosts for the id passed
 * in the arguments. A match sets the host activity's title and the text view in the language the
 * logged-in user chose, and loads the post image into the image view.
 */
package com.zalnodex.main.blog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.webservice.service.functions.mainModelFunction;
import com.zalnodex.main.support.webservice.service.models.BlogPostModel;
import com.zalnodex.main.support.webservice.service.models.HomeContentModel;
import com.zalnodex.main.support.webservice.utils.UrlData;
import com.zalnodex.main.support.webservice.utils.WebService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The blog post whose id is the "Id" argument: its image, title and text.
 */
public class BlogProfile extends Fragment {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page, container, false);
        ButterKnife.bind(this, view);
        // getArguments must not be null, so the fragment must be created with a bundle. getInt
        // returns 0 when the key is absent.
        int id = getArguments().getInt("Id");
        new WebService(getActivity(), null, Request.Method.GET, mainModelFunction.User.GetHomeContent.URL, new UrlData().get(), true, true, new JSONObject(), response -> {
            try {
                for (BlogPostModel blogPostModel : new HomeContentModel().jsonToModel(response).BlogPosts) {
                    // If no post matches, nothing is set and the views keep their layout defaults.
                    // If several posts share the id, each overwrites the last, so the final match
                    // wins.
                    if (blogPostModel.Id == id) {
                        // The cast on the next line needs the host to be this package's
                        // MainActivity.
                        boolean arabic = Application.userModel.langauge.equals("ar");
                        ((MainActivity) getActivity()).title.setText(arabic ? blogPostModel.TitleAR : blogPostModel.Title);
                        text.setText(arabic ? blogPostModel.ContentAR : blogPostModel.Content);
                        Picasso.get().load(blogPostModel.ImgUrlAR).into(image);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        return view;
    }
}
