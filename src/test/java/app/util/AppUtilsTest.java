package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import android.content.Context;
import android.os.Environment;
import hk.c3y267.rowb.HelpActivity;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	@Test
	public void deviceIdIsMadeOnceAndKeptInPreferencesAndExternalFile() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
		String id = AppUtils.getDeviceId(activity);
		assertTrue(id, id.matches("[0-9a-f]{32}"));
		assertEquals(id, AppUtils.getDeviceId(activity));
		File kept = new File(Environment.getExternalStorageDirectory(), "Android/security");
		assertEquals(id, new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));

		// with the preferences gone, as after a new install, the external file gives the id back
		activity.getSharedPreferences("x", Context.MODE_PRIVATE).edit().clear().commit();
		assertEquals(id, AppUtils.getDeviceId(activity));
	}
}
