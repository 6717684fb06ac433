/*
 * Button handler for app list rows of type 2; it opens the item's web page using the adapter's
 * activity.
 */
package app.banner;

import android.view.View;

import app.download.ContentBean;
import app.download.DownloadReceiver;

final class OpenWebClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final ContentBean item;

    OpenWebClickListener(AppListAdapter adapter,
            ContentBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        DownloadReceiver.openWeb(adapter.activity, item);
    }
}
