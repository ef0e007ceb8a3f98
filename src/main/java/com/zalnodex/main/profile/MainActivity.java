/*
 * Profile page built from the shared controller and page layouts and filled only from
 * Application.userModel, with no request. The login flow must have set that model before this
 * screen opens. The back view returns to the previous screen.
 */
package com.zalnodex.main.profile;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dinnova.sharedlibrary.utils.views.CustomActivity;
import com.squareup.picasso.Picasso;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.image.CircleTransform;
import com.zalnodex.main.support.ui.CustomTextViewBold;

/**
 * The signed-in user's image, name and phone.
 */
public class MainActivity extends CustomActivity {
    @BindView(R.id.title)
    public CustomTextViewBold title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    CustomTextViewBold name;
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
        // Binding comes after the page layout is inflated, since image, name and text are looked
        // up among its views.
        ButterKnife.bind(this);

        title.setText(getString(R.string.profile));
        // Only the English name fields are used. A null part is printed as the word null; a null
        // last name with first name Ali shows "Ali null".
        name.setText(Application.userModel.first_name_en + " " + Application.userModel.last_name_en);
        text.setText(Application.userModel.phone);
        // Null and empty both fall back to the bundled image, so Picasso is not given an empty
        // path, which it rejects with an exception.
        if (Application.userModel.image != null && !Application.userModel.image.isEmpty()) {
            // The loaded bitmap passes through CircleTransform before display; error() shows the
            // bundled image if the load fails.
            Picasso.get().load(Application.userModel.image).transform(new CircleTransform()).error(R.drawable.porfile_image).into(image);
        } else {
            image.setImageResource(R.drawable.porfile_image);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
