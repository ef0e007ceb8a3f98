/*
 * Generic page activity. It inflates the page layout into the controller layout's fragment
 * container, binds the views, and fills the title and text from the Id extra. The back view calls
 * onBackPressed.
 */
package com.zalnodex.main.main.controller;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dinnova.sharedlibrary.utils.views.CustomActivity;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.ui.CustomTextViewBold;

/**
 * Shows the page named by the "Id" extra: "help" is the help text.
 */
public class MainActivity extends CustomActivity {
    @BindView(R.id.title)
    public CustomTextViewBold title;
    @BindView(R.id.text)
    TextView text;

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
        // The page views must be in the window before ButterKnife.bind, because the text view is
        // looked up among them.
        getLayoutInflater().inflate(R.layout.page, findViewById(R.id.fragment));
        ButterKnife.bind(this);

        // The constant-first equals handles a missing extra. Any value other than "help" leaves
        // the title and text as the layouts define them.
        if ("help".equals(getIntent().getStringExtra("Id"))) {
            title.setText(getString(R.string.help));
            text.setText(getString(R.string.helpText));
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
