/*
 * Tap handler for the popup image, acting on whichever item is current at tap time. Type 1 opens a
 * promo dialog, 2 opens its web page and 3 starts its download; other types do nothing.
 */
package app.banner;

import android.view.View;

import app.download.ContentBean;
import app.download.DownloadReceiver;

final class PopupItemClickListener implements View.OnClickListener {
  final PopupBannerView popup;

  PopupItemClickListener(PopupBannerView popup) {
      this.popup = popup;
  }

  @Override
  public final void onClick(View view) {
      ContentBean item = this.popup.items
              .get(this.popup.currentIndex);
      switch (item.getType()) {
          case 1: {
              (new PromoDialog(this.popup.activity, item))
                      .show();
              break;
          }
          case 2: {
              DownloadReceiver.openWeb(this.popup.activity, item);
              break;
          }
          case 3: {
              DownloadReceiver.startDownload(this.popup.activity, item);
              break;
          }
      }
  }
}
