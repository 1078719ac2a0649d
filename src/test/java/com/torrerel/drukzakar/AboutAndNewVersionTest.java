/*
 * Checks the About pager page and the new-version notice. The first test finds the fourth page's
 * fragment by its pager tag and reads the page's two text views. The second builds
 * NewVersionActivity on its own and checks that the link text holds exactly one URL span, pointing
 * at the store listing and clickable through LinkMovementMethod.
 */
package com.torrerel.drukzakar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutAndNewVersionTest extends AppTest {

	@Test
	public void fourthPageIsAbout() {
		start(2021, 5, 10, 3);
		// The tag is "android:switcher:" followed by the pager id and the page index, here 3 for
		// the fourth page.
		Fragment about = activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":3");
		assertTrue(about instanceof AboutSectionFragment);
		// support-v4 wraps the fragment's own view in a frame
		ViewGroup page = (ViewGroup) ((ViewGroup) about.getView()).getChildAt(0);
		assertEquals("Druk Zakar", ((TextView) page.getChildAt(0)).getText().toString());
		assertTrue(((TextView) page.getChildAt(1)).getText().toString().contains("April to October 2021"));
	}

	@Test
	public void newVersionNoticeLinksToTheStore() {
		NewVersionActivity notice = Robolectric.buildActivity(NewVersionActivity.class).setup().get();
		TextView text = notice.findViewById(R.id.textDZ);
		assertTrue(text.getText().toString().contains("The next update will be available"));
		TextView link = notice.findViewById(R.id.textLink);
		// Without LinkMovementMethod on the view, the URL span would be drawn but a tap would not
		// open it.
		assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
		URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
		assertEquals(1, spans.length);
		assertEquals("https://play.google.com/store/apps/details?id=com.torrerel.drukzakar&hl=en", spans[0].getURL());
	}
}
