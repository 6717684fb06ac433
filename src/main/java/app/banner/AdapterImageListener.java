/*
 * Receives image loader callbacks for one row of the app list and copies a finished icon bitmap
 * into that row's image view. The started, failed and cancelled callbacks do nothing.
 */
package app.banner;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class AdapterImageListener implements ImageLoadingListener {
  final AppListViewHolder holder;
  final AppListAdapter adapter;
  
  AdapterImageListener(AppListAdapter adapter, AppListViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
  }

  @Override
  public final void onLoadingCancelled(String s, View view) {
  }

  @Override
  public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
      // A null bitmap leaves whatever the view already holds.
      if (bitmap != null) {
          this.holder.image.setImageBitmap(bitmap);
          this.holder.image.postInvalidate();
      }
  }

  @Override
  public final void onLoadingFailed(String s, View view, FailReason failreason) {
  }

  @Override
  public final void onLoadingStarted(String s, View view) {
  }
}
