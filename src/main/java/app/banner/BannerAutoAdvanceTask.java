/*
 * Background loop that rotates the banner. Each pass picks the index, asks the handler to redraw
 * and sleeps five seconds, until the banner's active flag is cleared.
 */
package app.banner;

import android.os.Handler;

final class BannerAutoAdvanceTask implements Runnable {
    final BannerView banner;
    final Handler handler;

    public BannerAutoAdvanceTask(BannerView banner,
            Handler handler) {
        this.banner = banner;
        this.handler = handler;
    }

    @Override
    public final void run() {
        while (this.banner.active) {
            // tick wraps over the item count, so the list must be non-empty. For example, with 3
            // items, ticks 0, 1, 2, 3 give indices 0, 1, 2, 0.
            this.banner.currentIndex = this.banner.tick % this.banner.items.size();

            this.handler.sendEmptyMessage(100);
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.banner.tick++;
        }
    }
}
