/*
 * Builds its content in code, not from a layout. Setting a plain WebViewClient keeps pages the
 * user follows inside this view instead of handing them to a browser app.
 */
package com.zalnodex.main.support.utils;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.dinnova.sharedlibrary.utils.views.CustomActivity;

/**
 * Shows the page whose address comes in the "Data" extra.
 */
public class WebView extends CustomActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.webkit.WebView webView = new android.webkit.WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("Data"));
    }
}
