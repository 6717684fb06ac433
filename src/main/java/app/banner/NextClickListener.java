/*
 * Right arrow of the promo dialog; it shows the next image and stops at the last one.
 */
package app.banner;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    final PromoDialog promoDialog;

    NextClickListener(PromoDialog promoDialog) {
        this.promoDialog = promoDialog;
    }

    @Override
    public final void onClick(View view) {
        promoDialog.showImage(PromoDialog.DIRECTION_NEXT);
    }
}
