/*
 * Handles the reply to the method-100 request, a text line holding a JSON array. After closing the
 * session and optional logging, it turns the array into a List of ContentBean through
 * PageListTypeToken and passes the list to PageListTask on the UI thread; a "none" reply changes
 * nothing on screen.
 */
package app.banner;

import android.app.Activity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import app.download.ContentBean;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

final class PageListHandler extends IoHandlerAdapter{

PageListHandler(AdBanner adBanner,Activity activity){
this.owner = adBanner;
this.activity = activity;
}

final AdBanner owner;
final Activity activity;

@Override
public final void exceptionCaught(IoSession session, Throwable cause) throws Exception {
super.exceptionCaught(session, cause);
}

@SuppressWarnings("unchecked")
@Override
public final void messageReceived(IoSession session, Object message) throws Exception {
super.messageReceived(session, message);
// An immediate close lets the sending thread's wait on the close future return.
session.close(true);

if("y".equals(owner.logMode))
System.out.println("b"+message);

if(!message.equals("none")){
//处理收到的消息,得到ContentBean集合
Gson gson = new Gson();
//使用gson的TypeToken类型实现json到list集合的转换
Type returnType = new PageListTypeToken(this).getType();
// The cast relies on the text-line codec delivering the reply as a String; a Gson parse error
// leaves messageReceived as an exception.
List<ContentBean> contentBeans = gson.fromJson((String)message,returnType);
//加载界面交由主线程执行
activity.runOnUiThread(new PageListTask(this,contentBeans));
}




}

}
