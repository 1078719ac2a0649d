/*
 * Shows a fixed notice about the period this build covers, drawn bold in the asset font, together
 * with a tappable link to the app's store listing.
 */
package com.torrerel.drukzakar;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class NewVersionActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version);
        // The font is taken from assets folder

        Typeface tf = Typeface.createFromAsset(getAssets(), "DDC_Uchen.ttf");
        TextView dz = (TextView) findViewById(R.id.textDZ);
        dz.setText("This update of the Zakar is available from October 17, 2020 to April 12, 2021."
                + " The next update will be available from April 13, 2021.");
        dz.setTypeface(tf, Typeface.BOLD);
        TextView link = (TextView) findViewById(R.id.textLink);
        link.setClickable(true);
        // LinkMovementMethod is what makes the anchor produced by Html.fromHtml respond to taps;
        // without it the text shows but clicking does nothing.
        link.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "<a href='https://play.google.com/store/apps/details?id=com.torrerel.drukzakar&hl=en'><u>Click here to get the latest version.</u></a>";
        link.setText(Html.fromHtml(text));
    }
}
