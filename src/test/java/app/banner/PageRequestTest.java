package app.banner;

import static app.banner.TestSupport.IMAGE;
import static app.banner.TestSupport.assertImageLoaded;
import static app.banner.TestSupport.id;
import static app.banner.TestSupport.idleUntil;
import static app.banner.TestSupport.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import adserver.AdServerStub;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.download.ContentBean;
import app.util.AppUtils;
import app.util.SocketRequestThread;
import hk.c3y267.rowb.HelpActivity;

/** Page list and page detail, from AdBanner's request to what the reply shows. */
@RunWith(RobolectricTestRunner.class)
public class PageRequestTest {
	private AdServerStub server;
	private final List<View> laid = new ArrayList<View>();

	@After
	public void tearDown() throws Exception {
		for (View view : laid) {
			View.OnClickListener tap = shadowOf((View) view.findViewById(id("image", "id", view.getContext()))).getOnClickListener();
			if (tap instanceof PopupItemClickListener) {
				TestSupport.stop(((PopupItemClickListener) tap).popup);
			} else {
				TestSupport.stop(((OpenAppListListener) tap).bannerView);
			}
		}
		if (server != null) {
			server.stop();
		}
		TestSupport.resetImageLoader();
	}

	private static AdBanner banner(int position) {
		AdBanner banner = new AdBanner();
		banner.setPosition(position);
		banner.setMargin(10);
		banner.setLogMode("y");
		return banner;
	}

	/** Runs the load as a host app calls it and gives back the request it printed before the key check stopped it; a null prefix means nothing is printed. */
	private static JsonObject request(Runnable load, String prefix, int method, Activity activity) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			load.run();
			fail("the key check let the request through");
		} catch (RuntimeException keyRefused) {
			// no asset sKA9 and no working KeyDecoder: the server's address stays hidden
			assertSame(RuntimeException.class, keyRefused.getClass());
		} finally {
			System.setOut(console);
		}
		String line = printed.toString().trim();
		if (prefix == null) {
			assertEquals("", line);
			return null;
		}
		assertTrue(line, line.startsWith(prefix));
		JsonObject request = JsonParser.parseString(line.substring(1)).getAsJsonObject();
		assertEquals(method, request.get("method").getAsInt());
		JsonObject who = request.getAsJsonObject("object");
		assertEquals("A1", who.get("channel").getAsString());
		assertEquals("hk.c3y267.rowb", who.get("pack").getAsString());
		assertEquals(AppUtils.getDeviceId(activity), who.get("xid").getAsString());
		return request;
	}

	/** Behind the key: the same request and handler, sent to this machine. */
	private static Thread send(JsonObject request, IoHandlerAdapter handler) {
		Thread thread = new SocketRequestThread("localhost", request.toString(), handler);
		thread.start();
		return thread;
	}

	/** The page list job on a new host screen, its reply handled for owner; gives back what it laid over the content. */
	private View pageList(AdBanner owner, boolean laysOver) throws Exception {
		final HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
		final AdBanner banner = banner(owner.position);
		JsonObject request = request(() -> banner.loadPageList(activity), "b", 100, activity);
		final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		final View content = decor.getChildAt(0);
		Thread thread = send(request, new PageListHandler(owner, activity));
		thread.join(10000);
		assertFalse(thread.isAlive());
		if (!laysOver) {
			idleUntil(() -> true);
			assertSame(decor, content.getParent());
			return null;
		}
		idleUntil(() -> content.getParent() != decor);
		// the content moved into a container under the overlay frame, the list view beside it
		FrameLayout overlay = (FrameLayout) decor.getChildAt(0);
		assertSame(content, ((ViewGroup) overlay.getChildAt(0)).getChildAt(0));
		View view = overlay.getChildAt(1);
		laid.add(view);
		return view;
	}

	@Test
	public void listReplyLaysPopupBelow90AndBannerFrom90() throws Exception {
		server = new AdServerStub(Arrays.asList(item(1, "Promo", "https://example.com/a", IMAGE)));
		server.start();

		View popup = pageList(banner(88), true);
		Activity activity = (Activity) popup.getContext();
		assertNotNull(popup.findViewById(id("bclose", "id", activity)));
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popup.getLayoutParams();
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
		assertEquals(AppUtils.dpToPx(activity, 10), params.bottomMargin);
		assertImageLoaded((ImageView) popup.findViewById(id("image", "id", activity)));

		View banner = pageList(banner(91), true);
		assertNull(banner.findViewById(id("bclose", "id", activity)));
		params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.RIGHT, params.gravity);
		assertEquals(AppUtils.dpToPx(activity, 10), params.topMargin);
		assertImageLoaded((ImageView) banner);
	}

	@Test
	public void withoutLogModeListGoesOnQuietly() throws Exception {
		server = new AdServerStub(Arrays.asList(item(1, "Promo", "https://example.com/a", IMAGE)));
		server.start();
		final AdBanner quiet = new AdBanner();
		quiet.setPosition(88);
		final Activity activity = Robolectric.setupActivity(HelpActivity.class);
		assertNull(request(() -> quiet.loadPageList(activity), null, 100, activity));
		View popup = pageList(quiet, true);
		assertImageLoaded((ImageView) popup.findViewById(id("image", "id", activity)));
	}

	@Test
	public void noneReplyAndNoServerLayNothing() throws Exception {
		server = new AdServerStub(new ArrayList<ContentBean>());
		server.start();
		pageList(banner(88), false);

		server.stop();
		server = null;
		final List<Throwable> crashes = new ArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
		try {
			pageList(banner(91), false);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
		assertTrue(crashes.toString(), crashes.isEmpty());
	}

	@Test
	public void detailReplyOpensCompactPromoDialog() throws Exception {
		ContentBean promo = item(1, "Detail", "https://example.com/d", IMAGE, IMAGE);
		server = new AdServerStub(Arrays.asList(promo));
		server.start();
		final HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
		final AdBanner banner = banner(88);
		JsonObject request = request(() -> banner.loadPageDetail(activity), "p", 200, activity);

		send(request, new PageDetailHandler(banner, activity));
		idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Detail", ((TextView) dialog.findViewById(id("title", "id", activity))).getText().toString());
		LinearLayout layout = (LinearLayout) dialog.findViewById(id("layout", "id", activity));
		assertEquals(0, ((FrameLayout.LayoutParams) layout.getLayoutParams()).leftMargin);
	}
}
