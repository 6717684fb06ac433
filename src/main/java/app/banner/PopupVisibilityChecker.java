/*
 * Checks every twenty seconds whether the popup's root view is shown. Once it is not, clearing
 * visible stops the auto-advance loop and clearing running ends this loop.
 */
package app.banner;

final class PopupVisibilityChecker implements Runnable {
    final PopupBannerView popup;

    public PopupVisibilityChecker(PopupBannerView popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        while (this.popup.running) {
            try {
                Thread.sleep(20000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!this.popup.rootView.isShown()) {
            	this.popup.visible = false;
                this.popup.running = false;
            }
        }
    }
}
