/*
 * Hosts the blog screens in a single fragment container. With an "Id" extra it shows BlogProfile,
 * passing the id on as an "Id" argument; without one it shows BlogList. onResume registers the
 * activity with Application, and the back view triggers the normal back behaviour through the
 * bound click handler.
 */
package com.zalnodex.main.blog;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dinnova.sharedlibrary.utils.views.CustomActivity;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.ui.CustomTextViewBold;

public class MainActivity extends CustomActivity {

    @BindView(R.id.title)
    public CustomTextViewBold title;

    @Override
    protected void onResume() {
        super.onResume();
        Application application = (Application) getApplication();
        application.setCurrentActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.controller);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("Id")) {
            BlogProfile blogProfile = new BlogProfile();
            Bundle args = new Bundle();
            // The default 0 is used only when the extra is missing or is not an int.
            args.putInt("Id", getIntent().getIntExtra("Id", 0));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            blogProfile.setArguments(args);
            // replace removes whatever the container holds. The profile gets the tag "BlogProfile"
            // so it can be looked up later; the list gets no tag.
            transaction.replace(R.id.fragment, blogProfile, "BlogProfile");
            // Commits even if state has already been saved, at the cost of possibly losing the
            // change on restore. savedInstanceState is not checked, so every creation replaces the
            // fragment again.
            transaction.commitAllowingStateLoss();
        } else {

            BlogList blogList = new BlogList();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, blogList);
            transaction.commitAllowingStateLoss();
        }

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
