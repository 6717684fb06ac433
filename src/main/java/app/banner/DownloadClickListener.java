/*
 * Download button of one app list row. It starts the item's download through the adapter's
 * activity, then disables that row's button so it cannot be pressed again.
 */
package app.banner;

import android.view.View;

import app.download.ContentBean;
import app.download.DownloadReceiver;

final class DownloadClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final ContentBean item;
    final AppListViewHolder holder;

    DownloadClickListener(AppListAdapter adapter,
            ContentBean item,
            AppListViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DownloadReceiver.startDownload(adapter.activity, item);
        holder.downloadButton.setEnabled(false);
    }
}
