/*
 * Runs the second sign-up screen: it prefills the phone and country from its arguments, shapes the
 * form by the Application.isTHG() and Application.isCHG() flags, validates the entries and posts a
 * new account. onCreateView wires every listener and, when isCHG is true and isTHG false, calls
 * getGovern, whose response fills governmentModels and the governorate spinner. The create button
 * runs checkData first and calls signUp only when it returns true. signUp reads governmentModels
 * at the spinner's position, so it depends on that earlier load. A successful sign-up stores the
 * returned user and token on Application before handing control to MainActivity.
 */
package com.zalnodex.auth;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalnodex.R;
import com.zalnodex.main.Application;
import com.zalnodex.main.support.ui.CustomButton;
import com.zalnodex.main.support.ui.CustomCheckBox;
import com.zalnodex.main.support.ui.CustomEditText;
import com.zalnodex.main.support.ui.CustomTextViewBold;
import com.zalnodex.main.support.utils.Validators;
import com.zalnodex.main.support.utils.WebView;
import com.zalnodex.main.support.webservice.service.functions.userModelFunction;
import com.zalnodex.main.support.webservice.service.models.governmentModel;
import com.zalnodex.main.support.webservice.service.models.userModel;
import com.zalnodex.main.support.webservice.utils.UrlData;
import com.zalnodex.main.support.webservice.utils.WebService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hbb20.CountryCodePicker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateAccount2 extends Fragment {
    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.phoneCode)
    CountryCodePicker phoneCode;
    @BindView(R.id.phone)
    CustomEditText phone;
    @BindView(R.id.firstName)
    CustomEditText firstName;
    @BindView(R.id.lastName)
    CustomEditText lastName;
    @BindView(R.id.password)
    CustomEditText password;
    @BindView(R.id.confirmPassword)
    CustomEditText confirmPassword;
    @BindView(R.id.create)
    CustomButton create;
    @BindView(R.id.passwordVisibleButton)
    AppCompatImageView passwordVisibleButton;
    @BindView(R.id.confirmPasswordVisibleButton)
    AppCompatImageView confirmPasswordVisibleButton;
    @BindView(R.id.governorateOther)
    CustomEditText governorateOther;
    @BindView(R.id.governorateSpinner)
    AppCompatSpinner governorateSpinner;
    @BindView(R.id.governorateLayout)
    RelativeLayout governorateLayout;
    @BindView(R.id.confirmPasswordLayout)
    RelativeLayout confirmPasswordLayout;
    @BindView(R.id.passwordLayout)
    RelativeLayout passwordLayout;
    @BindView(R.id.email)
    CustomEditText email;
    @BindView(R.id.protectionLayout)
    LinearLayout protectionLayout;
    @BindView(R.id.termsLayout)
    LinearLayout termsLayout;
    @BindView(R.id.termsAndCondtion)
    CustomCheckBox termsAndCondtion;
    @BindView(R.id.protectionCheckBox)
    CustomCheckBox protectionCheckBox;
    @BindView(R.id.protectionCheckBoxText)
    CustomTextViewBold protectionCheckBoxText;
    @BindView(R.id.checkBoxText)
    CustomTextViewBold agreeCheckBoxText;


    /**
     * Track whether each password field currently shows plain text; each toggle flips its flag
     * together with the input type and the eye icon.
     */
    private boolean passwordVisible = false, rePasswordVisible = false;
    /**
     * Filled by getGovern in the same order as the spinner entries, so a spinner position is also
     * an index here; stays null until that response arrives.
     */
    List<governmentModel> governmentModels;

    /**
     * When true, the password rows are hidden, checkData skips both password checks and signUp
     * sends the value as IsCovidIsolation.
     */
    boolean isDebug;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.auth_create, container,
                false);
        // Every bound field below is null until this call, so binding must come before any
        // listener or text is set.
        ButterKnife.bind(this, view);
        isDebug = (0 != (getActivity().getApplicationInfo().flags &
                ApplicationInfo.FLAG_DEBUGGABLE));
        isDebug= false;
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // THG builds show both agreement rows, with texts that open the documents when tapped; all
        // other builds hide them, and checkData requires the boxes only for THG.
        if (Application.isTHG()) {
            agreeCheckBoxText.setHtmlText(getActivity().getString(R.string.agreement_shroot));
            protectionCheckBoxText.setHtmlText(getActivity().getString(R.string.agreement_protection));

            agreeCheckBoxText.setOnClickListener(v -> {
                onCheckBoxTextClicked();
            });
            protectionCheckBoxText.setOnClickListener(v -> {
                onProtectionCheckBoxText();
            });
        } else {
            termsLayout.setVisibility(View.GONE);
            protectionLayout.setVisibility(View.GONE);

        }


        // The caller must supply arguments with the entered number under "Data" and the country
        // name code under "Id"; without a Bundle getArguments() returns null and this line throws.
        phone.setText(getArguments().getString("Data"));
        phoneCode.setCountryForNameCode(getArguments().getString("Id"));

        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-up starts only when every check passes; a JSONException from building the
                // request body is printed and the tap has no other effect.
                if (checkData()) {
                    try {
                        signUp();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (isDebug) {
            passwordLayout.setVisibility(View.GONE);
            confirmPasswordLayout.setVisibility(View.GONE);
        }
        // Each tap swaps between the hidden and visible password input types and shows the
        // matching icon, keeping passwordVisible in step.
        passwordVisibleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordVisible) {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = false;
                    passwordVisibleButton.setImageResource(R.drawable.ic_baseline_visibility_off_24);
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = true;
                    passwordVisibleButton.setImageResource(R.drawable.ic_baseline_visibility_24);
                }
                // Changing the input type resets the cursor, so it is put back at the end of the
                // text.
                password.setSelection(password.length());
            }
        });

        // Same toggle for the confirmation field, kept in step by its own flag.
        confirmPasswordVisibleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rePasswordVisible) {
                    confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    rePasswordVisible = false;
                    confirmPasswordVisibleButton.setImageResource(R.drawable.ic_baseline_visibility_off_24);
                } else {
                    confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    rePasswordVisible = true;
                    confirmPasswordVisibleButton.setImageResource(R.drawable.ic_baseline_visibility_24);
                }
                confirmPassword.setSelection(confirmPassword.length());
            }
        });
        // The email field is never shown, yet signUp still copies its text into the model.
        email.setVisibility(View.GONE);

        // The same CHG-and-not-THG test also gates the spinner check in checkData and the
        // governorate fields in signUp, so the three must stay in agreement.
        if (Application.isCHG() && !Application.isTHG()) {
            getGovern();

        } else {
            governorateLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Requests the governorate list in the device language, with Arabic locales sending
     * Fk_Language 1 and all others 2, and on success turns it into spinner entries.
     */
    private void getGovern() {
        UrlData urlData = new UrlData();
        if (Locale.getDefault().getLanguage().equals("ar")) {
            urlData.add("Fk_Language", "1");
        } else {
            urlData.add("Fk_Language", "2");
        }

        new WebService(getActivity(), null, Request.Method.GET,
                userModelFunction.App.GetGovernments.URL, urlData.get(), true,
                true, new JSONObject(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The body must be an object whose "Data" array Gson maps to governmentModel
                    // items; a JSONException is only printed and leaves the spinner without
                    // entries.
                    JSONObject data = new JSONObject(response);
                    JSONArray json = data.getJSONArray("Data");
                    Type type = new TypeToken<ArrayList<governmentModel>>() {
                    }.getType();
                    Gson gson = new Gson();
                    governmentModels = gson.fromJson(json.toString(), type);

                    List<String> names = new ArrayList<>();

                    // Names are added in list order, so spinner position i matches
                    // governmentModels index i; the language test mirrors the one used for the
                    // request.
                    for (int i = 0; i < governmentModels.size(); i++) {
                        if (Locale.getDefault().getLanguage().equals("ar")) {
                            names.add(governmentModels.get(i).name_ar);
                        } else {
                            names.add(governmentModels.get(i).name_en);
                        }
                    }
                    ArrayAdapter<String> governorateAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text_primary, names);

                    governorateSpinner.setAdapter(governorateAdapter);

                    governorateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The last entry lets the user type a governorate of their own
                            if (position == governorateSpinner.getCount() - 1) {
                                governorateOther.setVisibility(View.VISIBLE);
                            } else {
                                // Any other entry clears and hides the typed name; with five
                                // entries, positions 0 to 3 land here and only position 4 shows
                                // the field.
                                governorateOther.setText("");
                                governorateOther.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Runs every check without stopping early, so each invalid field shows its error at once, and
     * returns true only if none failed. Example: an empty first name plus mismatched passwords set
     * errors on firstName and confirmPassword and return false.
     */
    private boolean checkData() {
        boolean isValid = true;
        if (!Validators.checkLength(firstName.getText().toString())) {
            isValid = false;
            firstName.setError(getActivity().getString(R.string.enterFirstName));
        }
        if (!Validators.checkLength(lastName.getText().toString())) {
            isValid = false;
            lastName.setError(getActivity().getString(R.string.enterLastName));
        }

        if (!isDebug) {
            if (!Validators.checkLength(password.getText().toString())) {
                isValid = false;
                password.setError(getActivity().getString(R.string.password));
            }
            if (!password.getText().toString().equals(confirmPassword.getText().toString())) {
                isValid = false;
                confirmPassword.setError(getActivity().getString(R.string.passwordNotMatch));
            }
        }

        if (!Validators.checkLength(phone.getText().toString())) {
            isValid = false;
            phone.setError(getActivity().getString(R.string.enterPhone));
        }

        // The typed governorate is required only while its field is shown, which is while the
        // spinner's last entry is selected.
        if (governorateOther.getVisibility() == View.VISIBLE && governorateOther.getText().toString().isEmpty()) {
            isValid = false;
            governorateOther.setError(getActivity().getString(R.string.enterYourGovernrate));
        }

        // signUp indexes governmentModels by the spinner's position, which is -1 while the list
        // has not loaded, failed to load or came back empty.
        if (Application.isCHG() && !Application.isTHG() && governorateSpinner.getSelectedItemPosition() < 0) {
            isValid = false;
        }

        // Unticked agreement boxes block sign-up but set no error message on screen.
        if (Application.isTHG()) {
            if (!termsAndCondtion.isChecked()) {
                isValid = false;
            }
            if (!protectionCheckBox.isChecked()) {
                isValid = false;
            }

        }
        return isValid;
    }



    /**
     * Builds a userModel from the form and posts it as JSON; it relies on checkData having passed,
     * since it uses the spinner position as a list index.
     */
    private void signUp() throws JSONException {
        userModel model = new userModel();
        if (Application.isCHG() && !Application.isTHG()) {

            // GovernmentOther is set only while the free-text field is shown; Fk_Government is
            // still taken from the selected entry, which in that case is the last one.
            if (governorateOther.getVisibility() == View.VISIBLE) {
                model.GovernmentOther = governorateOther.getText().toString();
            }
            model.Fk_Government = governmentModels.get(governorateSpinner.getSelectedItemPosition()).id;
        }
        model.password = password.getText().toString();
        // The single first and last name entered fill both the Arabic and the English name fields.
        model.first_name_ar = firstName.getText().toString();
        model.first_name_en = firstName.getText().toString();
        model.email = email.getText().toString();
        model.last_name_ar = lastName.getText().toString();
        model.last_name_en = lastName.getText().toString();
        model.IsCovidIsolation = isDebug;
        // The picker's dialling code is prefixed with no plus sign or separator, e.g. code 44 and
        // 7700900123 give 447700900123.
        model.phone = phoneCode.getSelectedCountryCode() + phone.getText().toString();


        new WebService(getActivity(), null, Request.Method.POST,
                userModelFunction.User.SignUp.URL, "", true,
                true, model.modelToJson(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The response replaces the shared Application.userModel, and its token is
                    // saved under "token" before openMain runs; the host activity must be a
                    // MainActivity for the cast to succeed, and a parse failure is printed and
                    // leaves the user on this screen.
                    Application.userModel = new userModel().jsonToModel(response);
                    Application.sharedPreferences.edit().putString("token", Application.userModel.token).apply();
                    ((MainActivity) getActivity()).openMain();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the WebView activity with the terms page address in the "Data" extra, choosing the
     * Arabic page when the device language is Arabic.
     */
    void onCheckBoxTextClicked() {
        Intent intent = new Intent(getActivity(), WebView.class);
        if (Locale.getDefault().getLanguage().equals("ar")) {
            intent.putExtra("Data", "https://appadmin.example/Assets/Docs/Conditions-ge%CC%81ne%CC%81rales-d_utilisation-THG-Video-Call_ar.html");
        } else {
            intent.putExtra("Data", "https://appadmin.example/Assets/Docs/Conditions-ge%CC%81ne%CC%81rales-d_utilisation-THG-Video-Call.html");
        }
        getActivity().startActivity(intent);
    }

    /**
     * Same as onCheckBoxTextClicked but for the data protection page.
     */
    void onProtectionCheckBoxText() {
        Intent intent = new Intent(getActivity(), WebView.class);
        if (Locale.getDefault().getLanguage().equals("ar")) {
            intent.putExtra("Data", "https://appadmin.example/Assets/Docs/Charte-de-protection-des-donne%CC%81es-personnelles-THG-VideO-Call_ar.html");
        } else {
            intent.putExtra("Data", "https://appadmin.example/Assets/Docs/Charte-de-protection-des-donne%CC%81es-personnelles-THG-VideO-Call.html");
        }
        getActivity().startActivity(intent);
    }


}
