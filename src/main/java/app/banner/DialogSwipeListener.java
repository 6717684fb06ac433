/*
 * Turns horizontal swipes on the promo image into page changes by storing the press point and the
 * latest move point on the dialog and comparing them on release.
 */
package app.banner;

import android.view.MotionEvent;
import android.view.View;

final class DialogSwipeListener implements View.OnTouchListener {
    final PromoDialog promoDialog;

    DialogSwipeListener(PromoDialog promoDialog) {
        this.promoDialog = promoDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            default:
                break;

            case MotionEvent.ACTION_DOWN: // falls through to record the current position too
                promoDialog.downX = motionevent.getX();
                promoDialog.downY = motionevent.getY();

            case MotionEvent.ACTION_MOVE:
                promoDialog.upX = motionevent.getX();
                promoDialog.upY = motionevent.getY();
                break;

            case MotionEvent.ACTION_UP:
                // A rightward swipe shows the previous image and a leftward swipe shows the next,
                // as long as vertical drift stays under 150 pixels. For example, a press at
                // (100,200) and a last move at (40,260) give dx −60 and dy 60, so the next image
                // shows. A tap with no move has dx 0 and changes nothing.
                if (promoDialog.upX - promoDialog.downX > 0.0F
                        && Math.abs(promoDialog.upY - promoDialog.downY) < 150F) {
                	promoDialog.showImage(PromoDialog.DIRECTION_PREV);
                } else if (promoDialog.upX - promoDialog.downX < 0.0F
                        && Math.abs(promoDialog.upY - promoDialog.downY) < 150F) {
                    promoDialog.showImage(PromoDialog.DIRECTION_NEXT);
                }
                break;
        }

        return true;
    }
}
