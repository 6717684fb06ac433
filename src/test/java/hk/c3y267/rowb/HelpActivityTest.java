package hk.c3y267.rowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.res.Resources;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

	@Test
	public void okButtonFinishesTheHelpScreen() {
		HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
		// the committed R ids name the compiled resources
		Resources res = activity.getResources();
		assertEquals("activity_help", res.getResourceEntryName(R.layout.activity_help));
		assertEquals("buttonOk", res.getResourceEntryName(R.id.buttonOk));

		activity.findViewById(R.id.buttonOk).performClick();
		assertTrue(activity.isFinishing());
	}
}
