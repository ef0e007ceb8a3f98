/* Stand-in for the dinnova shared library's CustomActivity, the base of every screen of the app. */
package com.dinnova.sharedlibrary.utils.views;

import androidx.appcompat.app.AppCompatActivity;

public class CustomActivity extends AppCompatActivity {
}
