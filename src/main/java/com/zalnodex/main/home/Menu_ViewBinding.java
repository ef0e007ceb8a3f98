/*
 * Binds the Menu fragment's fields to views found by id in the menu layout: seven LinearLayout
 * rows, six CustomTextViewBold labels and the RelativeLayout drawer, fourteen in all. This binding
 * sets no click listeners. unbind nulls every one of the fourteen fields along with the target
 * reference.
 */
package com.zalnodex.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomTextViewBold;

public class Menu_ViewBinding implements Unbinder {
  private Menu target;

  public Menu_ViewBinding(Menu target, View source) {
    this.target = target;

    // Every lookup is required. If the layout lacks any of these ids or a view has another type,
    // binding throws at that line and the later fields stay unset.
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", LinearLayout.class);
    target.helpText = Utils.findRequiredViewAsType(source, R.id.helpText, "field 'helpText'", CustomTextViewBold.class);
    // Field names and ids need not match: addPayment reads add_payment and history sits beside
    // messagesText, so renaming either side means changing this pairing.
    target.addPayment = Utils.findRequiredViewAsType(source, R.id.add_payment, "field 'addPayment'", LinearLayout.class);
    target.paymentWayText = Utils.findRequiredViewAsType(source, R.id.paymentWayText, "field 'paymentWayText'", CustomTextViewBold.class);
    target.promotions = Utils.findRequiredViewAsType(source, R.id.promotions, "field 'promotions'", LinearLayout.class);
    target.promotionsText = Utils.findRequiredViewAsType(source, R.id.promotionsText, "field 'promotionsText'", CustomTextViewBold.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", LinearLayout.class);
    target.messagesText = Utils.findRequiredViewAsType(source, R.id.messagesText, "field 'messagesText'", CustomTextViewBold.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", LinearLayout.class);
    target.logoutText = Utils.findRequiredViewAsType(source, R.id.logoutText, "field 'logoutText'", CustomTextViewBold.class);
    target.langaugeLayout = Utils.findRequiredViewAsType(source, R.id.langaugeLayout, "field 'langaugeLayout'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", RelativeLayout.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", LinearLayout.class);
    target.giftText = Utils.findRequiredViewAsType(source, R.id.giftText, "field 'giftText'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    Menu target = this.target;
    // The target is cleared before the fields, so a repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.help = null;
    target.helpText = null;
    target.addPayment = null;
    target.paymentWayText = null;
    target.promotions = null;
    target.promotionsText = null;
    target.history = null;
    target.messagesText = null;
    target.logout = null;
    target.logoutText = null;
    target.langaugeLayout = null;
    target.drawer = null;
    target.gift = null;
    target.giftText = null;
  }
}
