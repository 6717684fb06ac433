/*
 * Runs on the thread that created it. Each time the auto-advance task sends a message, it loads
 * the icon of the banner's current item into the banner image; the message contents are ignored.
 */
package app.banner;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class BannerHandler extends Handler {
  final BannerView bannerView;
  final ImageLoader imageLoader;
  final ImageView image;
  
  BannerHandler(BannerView bannerView, ImageLoader imageLoader, ImageView image) {
      this.bannerView = bannerView;
      this.imageLoader = imageLoader;
      this.image = image;
  }

  @Override
  public final void handleMessage(Message message) {
      super.handleMessage(message);
      imageLoader.displayImage(bannerView.items.get(bannerView.currentIndex).getIcon(), image,
              new BannerImageListener(this));
  }
}
