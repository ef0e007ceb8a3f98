/*
 * Connects CreateAccount2's bound fields to the views of an inflated layout and later releases
 * them, in the form ButterKnife.bind looks up for that class. The constructor finds each view by
 * id and assigns it, cast to the field's type, to the matching field. unbind nulls every field and
 * forgets the target, so each binding can be cleared once.
 */
package com.zalnodex.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomButton;
import com.zalnodex.main.support.ui.CustomCheckBox;
import com.zalnodex.main.support.ui.CustomEditText;
import com.zalnodex.main.support.ui.CustomTextViewBold;
import com.hbb20.CountryCodePicker;

public class CreateAccount2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as already cleared.
   */
  private CreateAccount2 target;

  public CreateAccount2_ViewBinding(CreateAccount2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is absent from the
    // layout or the view has another type, so a layout change surfaces at bind time rather than on
    // first use.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", CountryCodePicker.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", CustomEditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", CustomEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", CustomEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", CustomEditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", CustomEditText.class);
    target.create = Utils.findRequiredViewAsType(source, R.id.create, "field 'create'", CustomButton.class);
    target.passwordVisibleButton = Utils.findRequiredViewAsType(source, R.id.passwordVisibleButton, "field 'passwordVisibleButton'", AppCompatImageView.class);
    target.confirmPasswordVisibleButton = Utils.findRequiredViewAsType(source, R.id.confirmPasswordVisibleButton, "field 'confirmPasswordVisibleButton'", AppCompatImageView.class);
    target.governorateOther = Utils.findRequiredViewAsType(source, R.id.governorateOther, "field 'governorateOther'", CustomEditText.class);
    target.governorateSpinner = Utils.findRequiredViewAsType(source, R.id.governorateSpinner, "field 'governorateSpinner'", AppCompatSpinner.class);
    target.governorateLayout = Utils.findRequiredViewAsType(source, R.id.governorateLayout, "field 'governorateLayout'", RelativeLayout.class);
    target.confirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirmPasswordLayout, "field 'confirmPasswordLayout'", RelativeLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", RelativeLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CustomEditText.class);
    target.protectionLayout = Utils.findRequiredViewAsType(source, R.id.protectionLayout, "field 'protectionLayout'", LinearLayout.class);
    target.termsLayout = Utils.findRequiredViewAsType(source, R.id.termsLayout, "field 'termsLayout'", LinearLayout.class);
    target.termsAndCondtion = Utils.findRequiredViewAsType(source, R.id.termsAndCondtion, "field 'termsAndCondtion'", CustomCheckBox.class);
    target.protectionCheckBox = Utils.findRequiredViewAsType(source, R.id.protectionCheckBox, "field 'protectionCheckBox'", CustomCheckBox.class);
    target.protectionCheckBoxText = Utils.findRequiredViewAsType(source, R.id.protectionCheckBoxText, "field 'protectionCheckBoxText'", CustomTextViewBold.class);
    // This field is bound from R.id.checkBoxText rather than an id matching its name, so renaming
    // that view id in the layout means changing this line too.
    target.agreeCheckBoxText = Utils.findRequiredViewAsType(source, R.id.checkBoxText, "field 'agreeCheckBoxText'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    CreateAccount2 target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the fragment's hold on the old view tree; any later use of
    // these fields meets null until the fragment is bound again.
    target.back = null;
    target.logo = null;
    target.phoneCode = null;
    target.phone = null;
    target.firstName = null;
    target.lastName = null;
    target.password = null;
    target.confirmPassword = null;
    target.create = null;
    target.passwordVisibleButton = null;
    target.confirmPasswordVisibleButton = null;
    target.governorateOther = null;
    target.governorateSpinner = null;
    target.governorateLayout = null;
    target.confirmPasswordLayout = null;
    target.passwordLayout = null;
    target.email = null;
    target.protectionLayout = null;
    target.termsLayout = null;
    target.termsAndCondtion = null;
    target.protectionCheckBox = null;
    target.protectionCheckBoxText = null;
    target.agreeCheckBoxText = null;
  }
}
