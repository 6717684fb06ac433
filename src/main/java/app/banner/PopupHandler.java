/*
 * Runs on the thread that created it. Each time the auto-advance task sends a message, it loads
 * the show image of the popup's current item into the popup image; the message contents are
 * ignored.
 */
package app.banner;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class PopupHandler extends Handler {
  final PopupBannerView popup;
  final ImageLoader imageLoader;
  final ImageView image;
  
  PopupHandler(PopupBannerView popup, ImageLoader imageLoader, ImageView image) {
      this.popup = popup;
      this.imageLoader = imageLoader;
      this.image = image;
  }

  @Override
  public final void handleMessage(Message message) {
      super.handleMessage(message);
      imageLoader.displayImage(this.popup.items.get(this.popup.currentIndex).getShow(),
              image, new PopupImageListener(this));
  }
}
