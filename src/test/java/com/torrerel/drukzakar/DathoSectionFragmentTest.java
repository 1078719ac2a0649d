/*
 * Checks the Datho page (pager index 2). Each of its eight labels starts DathoDetailActivity with
 * a "datho" string extra that names a chart. That activity shows the drawable of that name in a
 * matrix-scaled image, or no drawable for an unknown name.
 */
package com.torrerel.drukzakar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DathoSectionFragmentTest extends AppTest {

	@Test
	public void eachLabelOpensItsChart() {
		start(2021, 5, 10, 2);
		// The labels and keys are parallel arrays, index for index. Both eye labels share the key
		// "eye".
		int[] labels = { R.id.text7, R.id.text8, R.id.text9, R.id.text10, R.id.text11, R.id.text12,
				R.id.textEyeEn, R.id.textEyeDz };
		String[] keys = { "directions", "directionsdz", "ritualcakes", "ritualcakesdz", "birthsign",
				"birthsignsdz", "eye", "eye" };
		for (int i = 0; i < labels.length; i++) {
			view(labels[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each loop pass sees only
			// the intent from its own label.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(DathoDetailActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(keys[i], intent.getStringExtra("datho"));
		}
	}

	ImageView chart(String key) {
		Intent intent = new Intent().putExtra("datho", key);
		return Robolectric.buildActivity(DathoDetailActivity.class, intent).setup().get()
				.findViewById(R.id.image);
	}

	@Test
	public void chartShowsTheKeysDrawableZoomable() {
		ImageView image = chart("directionsdz");
		assertEquals(R.drawable.directionsdz, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
		// An unknown key leaves the image without a drawable; the activity still starts.
		assertNull(chart("nochart").getDrawable());
	}
}
