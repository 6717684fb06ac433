/*
 * Builds the rotating banner view for a list of items and starts two background threads that share
 * its flags. One thread advances currentIndex every five seconds and messages a handler that loads
 * the current icon. The other checks every twenty seconds whether the view is still shown; once it
 * is not, it clears both flags, so both loops end. Tapping the image opens the app list dialog for
 * the same items.
 */
package app.banner;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import app.download.ContentBean;
import app.util.AppUtils;
import app.util.ImageLoaderHolder;

public final class BannerView {

	Activity activity;
	List<ContentBean> items;

	View rootView;

	volatile boolean active = true;
	int tick = 0;
	volatile int currentIndex = 0;
	volatile boolean visible = true;

	public BannerView(Activity activity, List<ContentBean> items) {
		this.activity = activity;
		this.items = items;
	}

	public View createView() {
		LayoutInflater inflater = activity.getLayoutInflater();
		rootView = inflater.inflate(AppUtils.getResourceId("x6dj74", "layout", activity),
				null);
		ImageView image = rootView.findViewById(AppUtils.getResourceId(
				"image", "id", activity));
		image.setScaleType(ScaleType.FIT_XY);
		image.setOnClickListener(new OpenAppListListener(this));
		active = true;

		ImageLoader imageLoader = ImageLoaderHolder.getImageLoader(activity);
		final Handler handler = new BannerHandler(this, imageLoader, image);

		Runnable autoAdvanceTask = new BannerAutoAdvanceTask(this, handler);
		new Thread(autoAdvanceTask).start();

		Runnable visibilityChecker = new BannerVisibilityChecker(this);
		new Thread(visibilityChecker).start();

		return rootView;
	}
}
