/*
 * Forwards inflation's context and attributes to AppCompatButton unchanged, adding no behaviour of
 * its own.
 */
package com.zalnodex.main.support.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton {
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
