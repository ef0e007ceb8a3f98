/*
 * Assigns a service row holder's image, title and details fields from the row view, and nulls all
 * three on unbind.
 */
package com.zalnodex.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomTextViewBold;

public class Services$ServiceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private Services.ServiceAdapter.MyViewHolder target;

  public Services$ServiceAdapter$MyViewHolder_ViewBinding(Services.ServiceAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The three lookups run in order; a missing or mistyped view throws at its own line and leaves
    // the later fields unset.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextViewBold.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
  }

  @Override
  public void unbind() {
    Services.ServiceAdapter.MyViewHolder target = this.target;
    // Only the first unbind passes this check, because the target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.details = null;
  }
}
