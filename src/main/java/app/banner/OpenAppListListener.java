/*
 * Banner tap handler; it opens a new app list dialog with the banner's activity and items.
 */
package app.banner;

import android.view.View;

final class OpenAppListListener implements View.OnClickListener {
  final BannerView bannerView;
  
  OpenAppListListener(BannerView bannerView) {
      this.bannerView = bannerView;
  }

  @Override
  public final void onClick(View view) {
      (new AppListDialog(this.bannerView.activity, this.bannerView.items)).show();
  }
}
