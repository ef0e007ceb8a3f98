/* Stand-in for the dinnova shared library's QuickActions: contactUS opens the dialer on a number. */
package com.dinnova.sharedlibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class QuickActions {
    public void contactUS(String phone, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
