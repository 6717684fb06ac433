/*
 * Left arrow of the promo dialog; it shows the previous image and stops at the first one.
 */
package app.banner;

import android.view.View;

final class PrevClickListener implements View.OnClickListener {
    final PromoDialog promoDialog;

    PrevClickListener(PromoDialog promoDialog) {
        this.promoDialog = promoDialog;
    }

    @Override
    public final void onClick(View view) {
        promoDialog.showImage(PromoDialog.DIRECTION_PREV);
    }
}
