/*
 * Connects the post screen's image and text fields to views found by id in the given root. On
 * unbind it drops both references and the target, and a second unbind throws.
 */
package com.zalnodex.main.blog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;

public class BlogProfile_ViewBinding implements Unbinder {
  private BlogProfile target;

  public BlogProfile_ViewBinding(BlogProfile target, View source) {
    this.target = target;

    // Both views are required; a missing id or a mismatched type throws here, during binding.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
