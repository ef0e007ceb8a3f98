/*
 * Binds the profile activity's title, image, name and text fields and wires its back view to
 * onViewClicked. The back view is kept so unbind can remove its listener.
 */
package com.zalnodex.main.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomTextViewBold;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewBack;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched, which includes the views inflated
    // into the fragment container.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextViewBold.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CustomTextViewBold.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // A view is required here only for the click, so the description names the method instead of a
    // field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Rapid repeat taps are collapsed into one call, so onBackPressed is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.name = null;
    target.text = null;

    // Detaching the listener frees the activity it captured; this runs only on the first unbind
    // because of the check above.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
