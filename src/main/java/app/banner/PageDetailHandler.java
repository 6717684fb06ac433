/*
 * Handles the reply to the method-200 request. It closes the session, logs the reply when log mode
 * is "y", and unless the reply is the literal "none" parses it with Gson into one ContentBean,
 * which ShowDialogTask then shows on the UI thread.
 */
package app.banner;

import android.app.Activity;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.download.ContentBean;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

final class PageDetailHandler extends IoHandlerAdapter{


PageDetailHandler(AdBanner adBanner,Activity activity){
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
// Closing at once ends SocketRequestThread's wait on the close future, so that thread can dispose
// its connector.
session.close(true);

if("y".equals(owner.logMode))
System.out.println("p"+message);

if(message.equals("none")){
//nothing to show
}else{
//创建显示详细信息的界面
Gson gson = new Gson();
Type returnType = new PromoItemTypeToken(this).getType(); 
ContentBean detailContent = gson.fromJson((String)message, returnType);
//运行在主线程
activity.runOnUiThread(new ShowDialogTask(this,detailContent));
}
}


}
