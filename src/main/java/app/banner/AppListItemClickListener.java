/*
 * Handles a tap on a whole row of the app list by dispatching on the item's type: 1 opens a promo
 * dialog for it, 2 opens its web page and 3 starts its download. Other types do nothing.
 */
package app.banner;

import android.view.View;
import android.widget.AdapterView;

import app.download.ContentBean;
import app.download.DownloadReceiver;

final class AppListItemClickListener implements AdapterView.OnItemClickListener {
    final AppListDialog appList;

    AppListItemClickListener(AppListDialog appList) {
        this.appList = appList;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterview, View view,
            int position, long l) {
        // The position indexes the dialog's item list directly, which matches the adapter's one
        // row per item.
        final ContentBean item = appList.items.get(position);
        switch (item.getType()) {
            case 1: {
                (new PromoDialog(appList.activity, item)).show();
                break;
            }

            case 2: {
                DownloadReceiver.openWeb(appList.activity, item);
                break;
            }

            case 3: {
                DownloadReceiver.startDownload(appList.activity, item);
                break;
            }
        }
    }
}
