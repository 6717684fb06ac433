/*
 * Close button of the promo dialog; it dismisses the Dialog that PromoDialog.show created.
 */
package app.banner;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final PromoDialog promoDialog;

    DialogDismissListener(PromoDialog promoDialog) {
        this.promoDialog = promoDialog;
    }

    @Override
    public final void onClick(View view) {
        promoDialog.dialog.dismiss();
    }
}
