/*
 * Copies the view with id list from source into the target's list field as a RecyclerView, and
 * unbind sets that field back to null and drops the target.
 */
package com.zalnodex.main.gift;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;

public class Gifts_ViewBinding implements Unbinder {
  private Gifts target;

  public Gifts_ViewBinding(Gifts target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Gifts target = this.target;
    // The target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
