package app.banner;

import static app.banner.TestSupport.IMAGE;
import static app.banner.TestSupport.OTHER_IMAGE;
import static app.banner.TestSupport.id;
import static app.banner.TestSupport.idleUntil;
import static app.banner.TestSupport.item;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import com.sun.net.httpserver.HttpServer;

import android.app.Dialog;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.download.ContentBean;
import app.util.AppUtils;
import hk.c3y267.rowb.HelpActivity;

/** The promo dialog, and the download and web page that its action button hands on to. */
@RunWith(RobolectricTestRunner.class)
public class PromoDialogTest {
	private final HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);

	@After
	public void tearDown() throws Exception {
		TestSupport.resetImageLoader();
	}

	private Dialog show(ContentBean item) {
		new PromoDialog(activity, item).show();
		return ShadowDialog.getLatestDialog();
	}

	private <T extends View> T find(Dialog dialog, String name) {
		return dialog.findViewById(id(name, "id", activity));
	}

	/** The index of the current dot, checking that it is the only one. */
	private int currentDot(Dialog dialog) {
		ViewGroup dots = find(dialog, "dotlayout");
		int current = -1;
		for (int i = 0; i < dots.getChildCount(); i++) {
			int art = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
			if (art == id("bktf6", "drawable", activity)) {
				assertEquals(-1, current);
				current = i;
			} else {
				assertEquals(id("i616fp", "drawable", activity), art);
			}
		}
		return current;
	}

	private static void swipe(View image, float fromX, float toX) {
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 60, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 60, 0));
	}

	@Test
	public void typeOneShowsPagerSwipesWithinImagesAndDownloads() {
		ContentBean promo = item(1, "Promo", "https://example.com/promo.apk", IMAGE, OTHER_IMAGE, IMAGE);
		Dialog dialog = show(promo);
		assertEquals("Promo", ((TextView) find(dialog, "title")).getText().toString());
		assertEquals(View.VISIBLE, find(dialog, "dotlayout").getVisibility());
		assertEquals(View.GONE, find(dialog, "left").getVisibility());
		assertEquals(3, ((ViewGroup) find(dialog, "dotlayout")).getChildCount());
		assertEquals(0, currentDot(dialog));
		View layout = find(dialog, "layout");
		assertEquals(AppUtils.dpToPx(activity, 5), ((FrameLayout.LayoutParams) layout.getLayoutParams()).topMargin);

		View image = find(dialog, "image");
		int[] seen = new int[6];
		for (int i = 0; i < 3; i++) {
			swipe(image, 200, 50);
			seen[i] = currentDot(dialog);
		}
		for (int i = 3; i < 6; i++) {
			swipe(image, 50, 200);
			seen[i] = currentDot(dialog);
		}
		assertArrayEquals(new int[] {1, 2, 2, 1, 0, 0}, seen);

		find(dialog, "dowb").performClick();
		ShadowDownloadManager downloads = TestSupport.downloads(activity);
		assertEquals(1, downloads.getRequestCount());
		assertEquals(promo.getUrl(), shadowOf(downloads.getRequest(0)).getUri().toString());
		assertEquals("Promo", shadowOf(downloads.getRequest(0)).getTitle().toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void typeTwoActionOpensWebPage() {
		ContentBean site = item(2, "Site", "https://example.com/site", IMAGE);
		Dialog dialog = show(site);
		find(dialog, "dowb").performClick();
		TestSupport.assertWebOpened(activity, site);
		assertFalse(dialog.isShowing());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapePagesWithArrowsAndCloses() {
		Dialog dialog = show(item(1, "Wide", "https://example.com/wide", IMAGE, OTHER_IMAGE));
		assertEquals(View.GONE, find(dialog, "dotlayout").getVisibility());
		assertEquals(View.VISIBLE, find(dialog, "left").getVisibility());
		find(dialog, "right").performClick();
		find(dialog, "right").performClick();
		assertEquals(1, currentDot(dialog));
		find(dialog, "left").performClick();
		assertEquals(0, currentDot(dialog));

		find(dialog, "dclose").performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void typeZeroOnlyDownloadsImagesIntoFolderNamedByUrl() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final byte[] png = Files.readAllBytes(TestSupport.art("q1778a").toPath());
		HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		images.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		images.start();
		try {
			String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + images.getAddress().getPort();
			assertNull(show(item(0, "Quiet", "promo0", base + "/one.png", base + "/two.png")));

			final File folder = new File(Environment.getExternalStorageDirectory(), "promo0");
			idleUntil(() -> new File(folder, "two.png").length() == png.length
					&& new File(folder, "one.png").length() == png.length);
			assertArrayEquals(png, Files.readAllBytes(new File(folder, "one.png").toPath()));
		} finally {
			images.stop(0);
		}
	}
}
