/*
 * Assigns the image and title fields of a Main.BlogAdapter row holder from the row view, and nulls
 * them on unbind.
 */
package com.zalnodex.main.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomTextViewBold;

public class Main$BlogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private Main.BlogAdapter.MyViewHolder target;

  public Main$BlogAdapter$MyViewHolder_ViewBinding(Main.BlogAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The title view must be a CustomTextViewBold; a plain TextView with this id would make the
    // lookup throw.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    Main.BlogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.image = null;
    target.title = null;
  }
}
