package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.shadows.ShadowDownloadManager;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import app.download.ContentBean;
import app.util.AppUtils;
import app.util.ImageLoaderHolder;

/** What the banner tests share: items as the server sends them, local images, the main looper. */
public final class TestSupport {

	/** Local images: the committed placeholders, as file uris. */
	public static final String IMAGE = image("q1778a");
	public static final String OTHER_IMAGE = image("v342");

	static String image(String name) {
		return "file://" + art(name).getAbsolutePath();
	}

	/** A committed placeholder image. */
	public static File art(String name) {
		return new File("src/main/res/drawable/" + name + ".png");
	}

	/** An item as Gson reads it from the server's JSON. */
	public static ContentBean item(int type, String title, String url, String... imgs) {
		JsonObject json = new JsonObject();
		json.addProperty("type", type);
		json.addProperty("title", title);
		json.addProperty("desc", "about " + title);
		json.addProperty("icon", IMAGE);
		json.addProperty("show", IMAGE);
		json.addProperty("url", url);
		JsonArray list = new JsonArray();
		for (String img : imgs) {
			list.add(img);
		}
		json.add("imgs", list);
		return new Gson().fromJson(json, ContentBean.class);
	}

	public static int id(String name, String type, Context context) {
		return AppUtils.getResourceId(name, type, context);
	}

	/** What the system download manager was handed. */
	public static ShadowDownloadManager downloads(Context context) {
		return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
	}

	public static void assertWebOpened(Activity activity, ContentBean item) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(item.getUrl(), intent.getDataString());
	}

	/** Waits until the image loader has put a loaded bitmap into the view. */
	public static void assertImageLoaded(final ImageView image) throws InterruptedException {
		idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Drops the process-wide image loader with its memory cache, as a new process would start. */
	public static void resetImageLoader() throws Exception {
		Field held = ImageLoaderHolder.class.getDeclaredField("imageLoader");
		held.setAccessible(true);
		if (held.get(null) != null) {
			ImageLoader.getInstance().destroy();
			held.set(null, null);
		}
	}

	/** Ends the worker threads of a popup or a banner through their flags. */
	static void stop(PopupBannerView popup) {
		popup.visible = false;
		popup.running = false;
	}

	static void stop(BannerView banner) {
		banner.active = false;
		banner.visible = false;
	}
}
