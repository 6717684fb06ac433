/*
 * Image loader callback for the popup. A loaded bitmap is scaled to fit the image view's width and
 * then displayed; the other callbacks do nothing.
 */
package app.banner;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.util.AppUtils;

final class PopupImageListener implements ImageLoadingListener {
  final PopupHandler handler;
  
  PopupImageListener(PopupHandler handler) {
      this.handler = handler;
  }

  @Override
  public final void onLoadingCancelled(String s, View view) {
  }

  @Override
  public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
      // The factor is view width over bitmap width. For example, a 720-pixel view and a 360-pixel
      // bitmap give 2.0.
      float scaleW = (float) handler.image.getWidth()
              / bitmap.getWidth();
      bitmap = AppUtils.scaleBitmap(bitmap, scaleW);
      handler.image.setImageBitmap(bitmap);
      handler.image.postInvalidate();
  }

  @Override
  public final void onLoadingFailed(String s, View view, FailReason failreason) {
  }

  @Override
  public final void onLoadingStarted(String s, View view) {
  }
}
