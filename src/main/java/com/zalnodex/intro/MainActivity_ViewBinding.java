/*
 * Connects the intro MainActivity's annotated fields to views looked up by id, for
 * ButterKnife.bind. Each lookup is required, so a missing id or a view of the wrong type fails at
 * bind time with a message naming the field. unbind nulls every field and refuses a second call.
 */
package com.zalnodex.intro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomButton;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // the activity calls setContentView before bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.skipIntro = Utils.findRequiredViewAsType(source, R.id.skipIntro, "field 'skipIntro'", AppCompatImageView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", CustomButton.class);
    target.introBottom = Utils.findRequiredViewAsType(source, R.id.introBottom, "field 'introBottom'", LinearLayout.class);
    // The field name pageIndicator comes from the Java field, while the id threePoints comes from
    // its BindView annotation.
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.threePoints, "field 'pageIndicator'", PageIndicatorView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.rootLL = Utils.findRequiredViewAsType(source, R.id.rootLL, "field 'rootLL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.skipIntro = null;
    target.register = null;
    target.introBottom = null;
    target.pageIndicator = null;
    target.bottom = null;
    target.rootLL = null;
  }
}
