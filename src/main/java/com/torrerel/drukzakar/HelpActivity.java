package com.torrerel.drukzakar;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened from the zakar page's help item; the layout shows the help picture.
 */
public class HelpActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
