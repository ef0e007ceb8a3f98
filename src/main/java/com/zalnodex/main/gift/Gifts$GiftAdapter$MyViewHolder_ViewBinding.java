/*
 * Assigns a coupon row holder's title and details fields from the row view and clears them when
 * unbound.
 */
package com.zalnodex.main.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomTextViewBold;

public class Gifts$GiftAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private Gifts.GiftAdapter.MyViewHolder target;

  public Gifts$GiftAdapter$MyViewHolder_ViewBinding(Gifts.GiftAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextViewBold.class);
    // The details view must be a TextView and the title a CustomTextViewBold, or the lookup
    // throws.
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
  }

  @Override
  public void unbind() {
    Gifts.GiftAdapter.MyViewHolder target = this.target;
    // The target is read and checked before being nulled, so only the first unbind reaches the
    // field clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.details = null;
  }
}
