/*
 * Shows a title set from paymentWay and a back button that acts like the system back key. Below
 * them, the fragment area holds a new AddCreditCard built with false. Each time the activity comes
 * to the front, onResume reports it to the application as the current one.
 */
package com.zalnodex.main.wallet;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dinnova.sharedlibrary.utils.views.CustomActivity;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.ui.CustomTextViewBold;

/**
 * Hosts AddCreditCard under a back button and a title.
 */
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
        // bind needs the layout set first, because it looks title and back up in it.
        ButterKnife.bind(this);

        title.setText(getString(R.string.paymentWay));
        // replace drops any fragment already in the area, so a re-created activity shows a fresh
        // AddCreditCard. The state-loss commit does not throw if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new AddCreditCard(false)).commitAllowingStateLoss();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
