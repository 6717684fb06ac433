package app.banner;

import static app.banner.TestSupport.assertImageLoaded;
import static app.banner.TestSupport.assertWebOpened;
import static app.banner.TestSupport.id;
import static app.banner.TestSupport.idleUntil;
import static app.banner.TestSupport.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import android.app.Dialog;
import android.app.DownloadManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import app.download.ContentBean;
import hk.c3y267.rowb.HelpActivity;

/** The popup banner, the banner and the app list, as the page list lays them out. */
@RunWith(RobolectricTestRunner.class)
public class BannerViewsTest {
	private final HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
	private final List<ContentBean> items = Arrays.asList(
			item(1, "Promo", "https://example.com/promo", TestSupport.IMAGE),
			item(2, "Site", "https://example.com/site"),
			item(3, "App", "https://example.com/app.apk"));
	private PopupBannerView popup;
	private BannerView banner;

	@After
	public void tearDown() throws Exception {
		if (popup != null) {
			TestSupport.stop(popup);
		}
		if (banner != null) {
			TestSupport.stop(banner);
		}
		TestSupport.resetImageLoader();
	}

	private View shown(View view) {
		activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	private <T extends View> T find(View root, String name) {
		return root.findViewById(id(name, "id", activity));
	}

	private DownloadManager.Request lastDownload(int count) {
		ShadowDownloadManager downloads = TestSupport.downloads(activity);
		assertEquals(count, downloads.getRequestCount());
		return downloads.getRequest(count - 1);
	}

	@Test
	public void popupShowsCurrentItemMovesOnAndCloses() throws Exception {
		popup = new PopupBannerView(activity, items);
		View root = shown(popup.createView());
		assertImageLoaded((ImageView) find(root, "image"));
		assertEquals(0, popup.currentIndex);
		// 4.5 s on, the next item
		idleUntil(() -> popup.currentIndex == 1);

		find(root, "bclose").performClick();
		assertEquals(View.GONE, root.getVisibility());
		assertFalse(popup.visible);
	}

	@Test
	public void popupTapActsOnCurrentItemByType() throws Exception {
		popup = new PopupBannerView(activity, items);
		View image = find(shown(popup.createView()), "image");
		TestSupport.stop(popup);

		popup.currentIndex = 0;
		image.performClick();
		Dialog promo = ShadowDialog.getLatestDialog();
		assertTrue(promo.isShowing());
		assertEquals("Promo", ((TextView) find(promo.getWindow().getDecorView(), "title")).getText().toString());

		popup.currentIndex = 1;
		image.performClick();
		assertWebOpened(activity, items.get(1));

		popup.currentIndex = 2;
		image.performClick();
		assertEquals(items.get(2).getUrl(), shadowOf(lastDownload(1)).getUri().toString());
	}

	@Test
	public void bannerShowsIconAndTapOpensAppListOfAllItems() throws Exception {
		banner = new BannerView(activity, items);
		ImageView image = (ImageView) shown(banner.createView());
		assertImageLoaded(image);

		image.performClick();
		Dialog list = ShadowDialog.getLatestDialog();
		assertTrue(list.isShowing());
		ListView rows = find(list.getWindow().getDecorView(), "appcenterlist");
		assertEquals(items.size(), rows.getAdapter().getCount());
	}

	@Test
	public void appListButtonsRowsAndCloseActByType() throws Exception {
		AppListDialog appList = new AppListDialog(activity, items);
		appList.show();
		ListView rows = find(appList.dialog.getWindow().getDecorView(), "appcenterlist");

		View webRow = rows.getAdapter().getView(1, null, rows);
		assertEquals("Site", ((TextView) find(webRow, "name")).getText().toString());
		assertEquals("about Site", ((TextView) find(webRow, "desc")).getText().toString());
		Button web = find(webRow, "downbtn");
		Button download = find(rows.getAdapter().getView(2, null, rows), "downbtn");
		assertEquals(id("z3axfd", "drawable", activity), shadowOf(web.getBackground()).getCreatedFromResId());
		assertEquals(id("v342", "drawable", activity), shadowOf(download.getBackground()).getCreatedFromResId());

		web.performClick();
		assertWebOpened(activity, items.get(1));
		assertTrue(web.isEnabled());
		download.performClick();
		assertEquals(items.get(2).getUrl(), shadowOf(lastDownload(1)).getUri().toString());
		assertFalse(download.isEnabled());

		rows.performItemClick(webRow, 1, 1);
		assertWebOpened(activity, items.get(1));
		rows.performItemClick(null, 2, 2);
		lastDownload(2);
		rows.performItemClick(null, 0, 0);
		assertNotSame(appList.dialog, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		find(appList.dialog.getWindow().getDecorView(), "xul2px").performClick();
		assertFalse(appList.dialog.isShowing());
	}
}
