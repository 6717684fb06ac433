/*
 * Image loader callback for the banner. When the icon finishes loading, the bitmap is placed in
 * the handler's image view and a redraw is requested; the other callbacks do nothing.
 */
package app.banner;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class BannerImageListener implements ImageLoadingListener {
  final BannerHandler handler;

  BannerImageListener(BannerHandler bannerHandler) {
      handler = bannerHandler;
  }

  @Override
  public final void onLoadingCancelled(String s, View view) {
  }

  @Override
  public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
      // A null bitmap leaves the previous banner image in place.
      if (bitmap != null) {
          handler.image.setImageBitmap(bitmap);
          handler.image.postInvalidate();
      }
  }

  @Override
  public final void onLoadingFailed(String s, View view, FailReason failreason) {
  }

  @Override
  public final void onLoadingStarted(String s, View view) {
  }
}
