/*
 * Builds a JSON request naming a channel, the app package and a device id, and sends it on a
 * background socket thread whose reply goes to a handler that reads the settings held here.
 * loadPageList sends method 100 and answers through PageListHandler; loadPageDetail sends method
 * 200 and answers through PageDetailHandler. The handlers and PageListTask read logMode, position
 * and margin when the reply arrives, so the setters take effect if they are called before that.
 */
package app.banner;

import android.app.Activity;

import com.google.gson.Gson;

import app.download.ChannelBean;
import app.download.Payload;
import app.util.AppUtils;
import app.util.SocketRequestThread;

@SuppressWarnings("rawtypes")
public final class AdBanner{
String logMode;//log mode, "y" prints requests and replies
/**
 * PageListTask reads this: values below 90 give a popup view and 90 or more a banner view; 88 to
 * 93 pick an edge or corner, and any other value gets no gravity or margin.
 */
int position;
int margin;//margin in dp

public final void setPosition(int position){
this.position = position;
}

public final void setLogMode(String mode){
logMode = mode;
}


public final void setMargin(int margin){
this.margin = margin;
}


public final void loadPageList(final Activity activity){
//创建通讯对象
Payload payload = new Payload();
payload.setMethod(100);
//创建请求bean对象
ChannelBean channelB = new ChannelBean();
channelB.setChannel("A1");
channelB.setPack(activity.getPackageName());
channelB.setXid(AppUtils.getDeviceId(activity));
payload.setObject(channelB);
Gson gson = new Gson();
String json = gson.toJson(payload);
if("y".equals(logMode))
System.out.println("b"+json);
// The key read from assets is passed as the host name. loadKey throws a RuntimeException when the
// asset cannot be decoded, and that stops this call on the calling thread before any thread
// starts.
new SocketRequestThread(AppUtils.loadKey(activity), json, new PageListHandler(this,activity)).start();

}




public final void loadPageDetail(final Activity activity){
//创建通讯对象
Payload payload = new Payload();
payload.setMethod(200);
//创建请求bean对象
ChannelBean channelB = new ChannelBean();
channelB.setChannel("A1");
channelB.setPack(activity.getPackageName());
channelB.setXid(AppUtils.getDeviceId(activity));
payload.setObject(channelB);
Gson gson = new Gson();
String json = gson.toJson(payload);
if("y".equals(logMode))
System.out.println("p"+json);
new SocketRequestThread(AppUtils.loadKey(activity), json, new PageDetailHandler(this,activity)).start();
}

}
