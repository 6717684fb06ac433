/*
 * Close button of the popup. It stops rotation and hides the view, so the visibility checker's
 * next check finds the view not shown and that loop ends too.
 */
package app.banner;

import android.view.View;

final class PopupCloseListener implements View.OnClickListener {
  final PopupBannerView popup;

  PopupCloseListener(PopupBannerView popup) {
      this.popup = popup;
  }

  @Override
  public final void onClick(View view) {
      popup.visible = false;
      popup.rootView.setVisibility(View.GONE);
  }
}
