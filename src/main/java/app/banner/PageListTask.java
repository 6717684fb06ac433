/*
 * Runs on the UI thread and lays a banner over the activity. It moves the decor view's children
 * into a new container matching the decor view's layout class, wraps that container in a
 * FrameLayout, adds the banner above it, and puts the FrameLayout back into the decor view. The
 * view type, size, gravity and margin come from the owning AdBanner at run time.
 */
package app.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import app.util.AppUtils;

final class PageListTask implements Runnable{
PageListTask(PageListHandler pageListHandler,List pages){
this.handler = pageListHandler;
this.pages = pages;
}
final PageListHandler handler;
final List pages;

@Override
public final void run() {
AdBanner adBanner = handler.owner;
Activity activity = handler.activity;
        //添加浮动布局
      	FrameLayout framelayout = new FrameLayout(activity);
      	ViewGroup container = (ViewGroup)activity.getWindow().getDecorView();
      	ViewGroup contentContainer = null;
if(container instanceof LinearLayout){
contentContainer = new LinearLayout(activity);
((LinearLayout)contentContainer).setOrientation(LinearLayout.VERTICAL);
}else if(container instanceof RelativeLayout){
contentContainer = new RelativeLayout(activity);
}else if(container instanceof FrameLayout){
contentContainer = new FrameLayout(activity);
}

//move every child of the decor view into the new container
while(container.getChildCount()>0){
View child = container.getChildAt(0);
container.removeViewAt(0);
contentContainer.addView(child);
}
framelayout.addView(contentContainer);

        
View pageListView;        
if(adBanner.position<90){
pageListView = new PopupBannerView(activity,pages).createView();//弹窗式service
}else{
pageListView = new BannerView(activity,pages).createView();//广告式service
}
FrameLayout.LayoutParams params;
 

// Example: portrait with position 88 gives full width, so BOTTOM alone places it; in landscape the
// view wraps its width and needs CENTER_HORIZONTAL as well. Positions 90 and above always wrap.
if(AppUtils.isPortrait(activity)&&adBanner.position<90){//in portrait, positions below 90 fill the width
params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);  	
}else{
params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
}
// Example: margin 10 at density 2.0 gives 20 px, applied only on the edge the view is pinned to.
int margin = AppUtils.dpToPx(activity, adBanner.margin);
switch(adBanner.position){
case 88://中下
params.gravity = AppUtils.isPortrait(activity) ? Gravity.BOTTOM : (Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
params.setMargins(0, 0, 0, margin);
break; 
case 89://中上
params.gravity =  AppUtils.isPortrait(activity) ? Gravity.TOP : (Gravity.TOP|Gravity.CENTER_HORIZONTAL);
params.setMargins(0, margin, 0, 0);
break; 
case 90://左上
params.gravity = (Gravity.TOP|Gravity.LEFT);
params.setMargins(0,margin,0,0);
break; 
case 91://右上
params.gravity = (Gravity.TOP|Gravity.RIGHT);
params.setMargins(0, margin, 0, 0);
break; 
case 92://左下            
params.gravity = (Gravity.BOTTOM|Gravity.LEFT);
params.setMargins(0, 0, 0, margin);
break; 
case 93://右下
params.gravity = (Gravity.BOTTOM|Gravity.RIGHT);
params.setMargins(0,0,0,margin);
break; 
}
framelayout.addView(pageListView, params);
// The FrameLayout becomes the decor view's child in place of the moved children, holding both the
// original content and the banner.
container.addView(framelayout);
}

}
