/*
 * Checks every twenty seconds whether the banner's root view is shown. The first time it is not,
 * clearing active stops the auto-advance loop and clearing visible ends this loop.
 */
package app.banner;

final class BannerVisibilityChecker implements Runnable {
  final BannerView bannerView;

  public BannerVisibilityChecker(BannerView bannerView) {
      this.bannerView = bannerView;
  }

  @Override
  public final void run() {
      while (this.bannerView.visible) {
          try {
              Thread.sleep(20000);
          } catch (InterruptedException e) {
              e.printStackTrace();
          }
          if (!this.bannerView.rootView.isShown()) {
              this.bannerView.active = false;
              this.bannerView.visible = false;
          }
      }
  }
}
