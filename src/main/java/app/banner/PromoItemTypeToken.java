/*
 * Gson type token for ContentBean, built as a subclass so the generic type is kept; it also stores
 * the handler that creates it.
 */
package app.banner;

import com.google.gson.reflect.TypeToken;

import app.download.ContentBean;

final class PromoItemTypeToken extends TypeToken<ContentBean> {
    final PageDetailHandler pageDetailHandler;

    PromoItemTypeToken(PageDetailHandler pageDetailHandler) {
        super();
        this.pageDetailHandler = pageDetailHandler;
    }
}
