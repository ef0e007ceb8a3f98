/*
 * Hosts the gifts screen. On create it inflates the shared controller layout, binds the views,
 * sets the gift title and swaps a new Gifts fragment into the fragment container. On every resume
 * it registers itself as the application's current activity. The back view only triggers normal
 * back navigation.
 */
package com.zalnodex.main.gift;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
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
        Application application = (Application) this.getApplication();
        application.setCurrentActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.controller);
        ButterKnife.bind(this);

        title.setText(getString(R.string.gift));

        // load Fragment
        Gifts fragment = new Gifts();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment);
        // commitAllowingStateLoss lets the replace run even after the activity state was saved, at
        // the cost of the change possibly not surviving a state restore.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
