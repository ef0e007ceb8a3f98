/*
 * Sets AddCreditCard's webview to the WebView with id webView under the root passed in. It throws
 * at once if that view is missing or of another type. unbind clears the field and throws on a
 * second call.
 */
package com.zalnodex.main.wallet;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;

public class AddCreditCard_ViewBinding implements Unbinder {
  private AddCreditCard target;

  public AddCreditCard_ViewBinding(AddCreditCard target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    AddCreditCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
