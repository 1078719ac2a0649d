/*
 * Shows a drawable, named by the launching Intent's datho string extra, in a zoomable image view.
 */
package com.torrerel.drukzakar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class DathoDetailActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datho_detail);

		ImageView image = (ImageView) findViewById(R.id.image);

		Bundle bundle = getIntent().getExtras();
		String datho = bundle.getString("datho");
		// The name is resolved within this package at run time; the Intent must carry extras, or
		// getExtras returns null.
		int resID = getResources().getIdentifier(datho, "drawable",
				"com.torrerel.drukzakar");
		image.setImageResource(resID);

		PhotoViewAttacher mAttacher = new PhotoViewAttacher(image);
		mAttacher.update();
	}
}
