/*
 * Shows one holiday. It reads an int "id" from the launching intent, loads that record through
 * DateData and closes the data source. It then shows the record's image from drawable resources
 * and its description as HTML in a WebView that uses the asset font.
 */
package com.torrerel.drukzakar;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.torrerel.data.DateData;
import com.torrerel.entity.HolidayInfo;

public class HolidayDetailActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.holiday_detail);
        DateData data = new DateData(getApplicationContext());

        // The intent must carry extras, because getExtras() returns null otherwise and this line
        // throws; if extras exist but lack "id", getInt yields 0.
        int id = getIntent().getExtras().getInt("id");
        HolidayInfo myInfo = data.GetHolidayDetail(id);
        data.close();

        WebView dz = (WebView) findViewById(R.id.text_en);

        // Keeps the text before the first dot as the resource name, e.g. "dzong.png" gives
        // "dzong"; getIdentifier returns 0 when no drawable has that name in the given package.
        String imgNoSuffix = myInfo.getImageUrl().split("\\.")[0];
        int resID = getResources().getIdentifier(imgNoSuffix, "drawable", "com.torrerel.drukzakar");
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(resID);
        String htmlStart = "<html><head>"
                + "<style type=\"text/css\">@font-face {font-family: MyFont;"
                + "src:url('file:///android_asset/DDC_Uchen.ttf') format('truetype');}"
                + "body {font-family: MyFont}"
                + "</style></head>"
                + "<body>";

        String htmlEnd = "</body></html>";

        String myHtmlString = htmlStart + myInfo.getDescription() + htmlEnd;
        dz.loadDataWithBaseURL("file:///android_asset/", myHtmlString, "text/html", "UTF-8", null);
    }

}
