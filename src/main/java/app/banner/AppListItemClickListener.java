package app.banner;

import android.view.View;
import android.widget.AdapterView;

import app.download.ContentBean;
import app.download.DownloadReceiver;

/**
 * Row tap handler. Type 1 opens a promo dialog, type 2 opens the web page and type 3 starts a
 * download. Other types are ignored.
 */
final class AppListItemClickListener implements AdapterView.OnItemClickListener {
    final AppListDialog appList;

    AppListItemClickListener(AppListDialog appList2) {
        this.appList = appList2;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterview, View view,
            int position, long l) {
        // position comes from the adapter, which uses the same list, so it indexes this list.
        final ContentBean rdf = appList.items.get(position);
        switch (rdf.getType()) {
            case 1: {
                (new PromoDialog(appList.activity, rdf)).show();
                break;
            }

            case 2: {
                DownloadReceiver.openWeb(appList.activity, rdf);
                break;
            }

            case 3: {
                DownloadReceiver.startDownload(appList.activity, rdf);
                break;
            }
        }
    }
}
