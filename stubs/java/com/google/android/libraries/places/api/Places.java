/* Stand-in for Google Places, a maps service that can't be had here: initialize only keeps the key. */
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {
    private static String apiKey;

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }
}
