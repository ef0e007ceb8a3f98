/*
 * Looks up the fragment's RecyclerView by id in the given root and assigns it to list. unbind
 * clears that field and the target once, and throws if called again.
 */
package com.zalnodex.main.blog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;

public class BlogList_ViewBinding implements Unbinder {
  private BlogList target;

  public BlogList_ViewBinding(BlogList target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlogList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
