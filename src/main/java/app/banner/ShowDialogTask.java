/*
 * Runnable that opens a compact promo dialog for one item using the handler's activity. The
 * compact flag is set before show because show reads it.
 */
package app.banner;

import app.download.ContentBean;

final class ShowDialogTask implements Runnable {
  final PageDetailHandler pageDetailHandler;
  final ContentBean item;
  
  ShowDialogTask(PageDetailHandler handler,
          ContentBean contentBean) {
      pageDetailHandler = handler;
      item = contentBean;
  }

  @Override
  public final void run() {
      PromoDialog promoDialog =
          new PromoDialog(pageDetailHandler.activity, item);
      promoDialog.useCompactLayout();
      promoDialog.show();
  }
}
