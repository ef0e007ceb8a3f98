/*
 * Wires MainActivity's views. The constructor finds the required title and back views in the
 * source view, stores title on the activity and gives back a debounced click listener that calls
 * onViewClicked. unbind reverses both and may run only once.
 */
package com.zalnodex.main.gift;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomTextViewBold;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewBack;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no explicit root, lookups search the window's decor view, which holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextViewBold.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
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

        // Removing the listener drops the anonymous listener's reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
