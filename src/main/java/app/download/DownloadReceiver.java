package app.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands an item's url to the system download manager, or to a browser.
 */
public final class DownloadReceiver {

	public static void startDownload(Activity activity, ContentBean item) {
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getUrl()));
		request.setTitle(item.getTitle());
		manager.enqueue(request);
	}

	public static void openWeb(Activity activity, ContentBean item) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
	}
}
