/*
 * Consultation info page. It reuses the controller frame with the page layout inside, then picks
 * one of two sets of title, text and image from the Data extra. It registers itself as the current
 * activity on resume and goes back through onBackPressed when the back view is tapped.
 */
package com.zalnodex.main.reservation.online_consultation;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dinnova.sharedlibrary.utils.views.CustomActivity;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.ui.CustomTextViewBold;

/**
 * The consultation that the "Data" extra names: "chat" to text a doctor, "video" for a video call.
 */
public class MainActivity extends CustomActivity {
    @BindView(R.id.title)
    public CustomTextViewBold title;
    @BindView(R.id.image)
    ImageView image;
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
        getLayoutInflater().inflate(R.layout.page, findViewById(R.id.fragment));
        // Binding needs the page layout already inflated, since image and text come from it.
        ButterKnife.bind(this);

        // Only the exact value "chat" picks the text-a-doctor set; "video", any other value and a
        // missing extra all fall to the else branch.
        if ("chat".equals(getIntent().getStringExtra("Data"))) {
            title.setText(getString(R.string.textAdoctor));
            text.setText(getString(R.string.textAdoctorDetails));
            image.setImageResource(R.drawable.service_text);
        } else {
            // Any type not matched above lands here, so a new consultation type would show the
            // video-call texts unless it gets its own branch.
            title.setText(getString(R.string.onlineConsultation));
            text.setText(getString(R.string.onlineConsultationDetails));
            image.setImageResource(R.drawable.service_video_);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
