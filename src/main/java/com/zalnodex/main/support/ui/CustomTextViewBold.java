/*
 * Bold is applied after super has read the layout attributes, so the font family is kept but any
 * textStyle from XML is replaced. setHtmlText parses in legacy mode.
 */
package com.zalnodex.main.support.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * Bold text; setHtmlText shows HTML.
 */
public class CustomTextViewBold extends AppCompatTextView {
    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public void setHtmlText(String html) {
        setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
