/*
 * Action button of the promo dialog. Type 1 starts the item's download, type 2 opens its web page
 * and other types do nothing; the dialog is dismissed in every case.
 */
package app.banner;

import android.view.View;

import app.download.DownloadReceiver;

final class DialogActionListener implements View.OnClickListener {
    final PromoDialog promoDialog;

    DialogActionListener(PromoDialog promoDialog) {
        this.promoDialog = promoDialog;
    }

    @Override
    public final void onClick(View view) {
        if (promoDialog.item.getType() == 1) {
            DownloadReceiver.startDownload(promoDialog.activity, promoDialog.item);
        } else if (promoDialog.item.getType() == 2) {
        	DownloadReceiver.openWeb(promoDialog.activity, promoDialog.item);
        }
        promoDialog.dialog.dismiss();
    }
}
