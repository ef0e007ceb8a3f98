/*
 * Lists blog posts fetched from the home-content endpoint in a vertical RecyclerView. onCreateView
 * binds the views, sets the host's title and starts a GET request. When the request answers, the
 * parsed BlogPosts become the fragment's list, and only then is the adapter attached. The inner
 * adapter reads that shared list for its count and rows, picks each title by the logged-in user's
 * language and starts an activity carrying the post id on a tap.
 */
package com.zalnodex.main.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.ui.CustomTextViewBold;
import com.zalnodex.main.support.webservice.service.functions.mainModelFunction;
import com.zalnodex.main.support.webservice.service.models.BlogPostModel;
import com.zalnodex.main.support.webservice.service.models.HomeContentModel;
import com.zalnodex.main.support.webservice.utils.UrlData;
import com.zalnodex.main.support.webservice.utils.WebService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every blog post; a row opens that post.
 */
public class BlogList extends Fragment {
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Assigned in the response callback just before the adapter is created, which keeps
     * getItemCount from running before the list exists.
     */
    private List<BlogPostModel> blogModels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list, container, false);
        // Binding has to come before any use of list. The title line below also needs the host to
        // be this package's MainActivity, or the cast throws.
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).title.setText(getString(R.string.blogs));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The lambda runs after this method has already returned the empty list view.
        new WebService(getActivity(), null, Request.Method.GET, mainModelFunction.User.GetHomeContent.URL, new UrlData().get(), true, true, new JSONObject(), response -> {
            try {
                blogModels = new HomeContentModel().jsonToModel(response).BlogPosts;
                // If parsing throws, no adapter is attached and the list stays empty.
                list.setAdapter(new BlogAdapter());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        return view;
    }

    public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_blog_row, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            BlogPostModel blogPostModel = blogModels.get(position);
            // Needs Application.userModel and its langauge set, as the auth screen's login does.
            // The value "ar" picks TitleAR, and any other value picks Title.
            holder.title.setText(Application.userModel.langauge.equals("ar") ? blogPostModel.TitleAR : blogPostModel.Title);
            Picasso.get().load(blogPostModel.ImgUrlAR).fit().centerCrop().into(holder.image);
            // The lambda captures this row's model, so a recycled holder gets a fresh listener on
            // each bind and opens the post it now shows.
            holder.itemView.setOnClickListener(view -> startActivity(new Intent(getActivity(), MainActivity.class).putExtra("Id", blogPostModel.Id)));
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
}
