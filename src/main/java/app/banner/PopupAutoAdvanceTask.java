/*
 * Background loop that rotates the popup banner. Each pass picks the index, messages the handler
 * and sleeps 4.5 seconds, until visible is cleared.
 */
package app.banner;

import android.os.Handler;

final class PopupAutoAdvanceTask implements Runnable {
    final PopupBannerView popup;
    final Handler handler;

    public PopupAutoAdvanceTask(PopupBannerView popup, Handler handler) {
        this.popup = popup;
        this.handler = handler;
    }

    @Override
    public final void run() {
        while (this.popup.visible) {
            // This uses the same wrap as the banner, tick modulo item count, so the list must be
            // non-empty.
            this.popup.currentIndex = this.popup.tick % this.popup.items.size();

            this.handler.sendEmptyMessage(100);
            try {
                Thread.sleep(4500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.popup.tick++;
        }
    }
}
