package com.torrerel.drukzakar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

// this is to prevent webview from getting focus and scrolling in it's direction.
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Focus requests for a WebView are dropped entirely, so the scroll view never jumps to it.
        // Other children get focus as usual.
        if (!(focused instanceof WebView)) {
            // only let non-WebViews get focus
            super.requestChildFocus(child, focused);
        }
    }

}
