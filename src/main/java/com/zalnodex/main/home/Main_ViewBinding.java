/*
 * Binds each of Main's eight view fields by id from the source view, failing fast when a view is
 * missing or has another type. unbind nulls the same eight fields. Unlike the gift activity
 * binding, it attaches no click listeners, because Main wires its own listeners in onCreateView.
 */
package com.zalnodex.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomTextViewBold;

public class Main_ViewBinding implements Unbinder {
    private Main target;

    /**
     * Main passes its freshly inflated main_home layout as the source, so every id must exist in
     * that layout.
     */
    public Main_ViewBinding(Main target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CustomTextViewBold.class);
        target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", AppCompatImageView.class);
        target.servicesList = Utils.findRequiredViewAsType(source, R.id.servicesList, "field 'servicesList'", RecyclerView.class);
        target.allBlogs = Utils.findRequiredViewAsType(source, R.id.allBlogs, "field 'allBlogs'", CustomTextViewBold.class);
        target.blogList = Utils.findRequiredViewAsType(source, R.id.blogList, "field 'blogList'", RecyclerView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AppCompatImageView.class);
        target.signLanguage = Utils.findRequiredViewAsType(source, R.id.signLanguage, "field 'signLanguage'", ImageView.class);
        target.blogsLayout = Utils.findRequiredViewAsType(source, R.id.blogsLayout, "field 'blogsLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Main target = this.target;
        // The first unbind clears target, so a second call throws instead of silently nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.gift = null;
        target.servicesList = null;
        target.allBlogs = null;
        target.blogList = null;
        target.logo = null;
        target.signLanguage = null;
        target.blogsLayout = null;
    }
}
