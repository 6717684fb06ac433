/*
 * Subclassing TypeToken keeps the generic type List<ContentBean> at run time, so Gson can build a
 * typed list in PageListHandler.
 */
package app.banner;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.download.ContentBean;

final class PageListTypeToken extends TypeToken<List<ContentBean>>{
PageListTypeToken(PageListHandler pageListHandler){
this.handler = pageListHandler;
}
final PageListHandler handler;
}
