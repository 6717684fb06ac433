/*
 * Builds a closable popup banner for a list of items and starts two background threads that share
 * its flags. One thread advances currentIndex every 4.5 seconds and messages a handler that loads
 * the current item's show image. The other checks every twenty seconds whether the view is still
 * shown. Tapping the image acts on the current item, and the close button hides the view and stops
 * rotation.
 */
package app.banner;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import app.download.ContentBean;
import app.util.AppUtils;
import app.util.ImageLoaderHolder;

public final class PopupBannerView {
    Activity activity;
    List<ContentBean> items;

    View rootView;

    /**
     * Controls the auto-advance loop and is cleared by the close button or by the checker; running
     * controls only the checker.
     */
    volatile boolean visible = true;
    int tick = 0;
    volatile int currentIndex = 0;
    volatile boolean running = true;

    public PopupBannerView(Activity activity, List<ContentBean> items) {
        this.activity = activity;
        this.items = items;
    }

    public View createView() {
        LayoutInflater inflater = activity.getLayoutInflater();
        rootView = inflater.inflate(AppUtils.getResourceId("s5twn2", "layout", activity),
                null);

        ImageView image = rootView.findViewById(AppUtils.getResourceId(
                "image", "id", activity));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setOnClickListener(new PopupItemClickListener(this));

        ImageView close = rootView.findViewById(AppUtils.getResourceId(
                "bclose", "id", activity));
        close.setOnClickListener(new PopupCloseListener(this));
        visible = true;

        ImageLoader imageLoader = ImageLoaderHolder.getImageLoader(activity);
        final Handler handler = new PopupHandler(this, imageLoader, image);

        Runnable autoAdvanceTask = new PopupAutoAdvanceTask(this, handler);
        new Thread(autoAdvanceTask).start();

        Runnable visibilityChecker = new PopupVisibilityChecker(this);
        new Thread(visibilityChecker).start();

        return rootView;
    }
}
