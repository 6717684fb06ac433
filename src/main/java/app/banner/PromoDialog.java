/*
 * Shows a dialog with one item's title, a pager of its images and an action button; for type 0
 * items it only starts an image download instead. show builds the dialog and its dot indicators,
 * then calls showImage. showImage clamps the page position, loads that image and highlights the
 * matching dot, and the arrow buttons and swipe listener call back into it. The swipe coordinates
 * and the Dialog live in fields that the listener classes read and write.
 */
package app.banner;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.ContentBean;
import app.util.AppUtils;
import app.util.ImageDownloads;
import app.util.ImageLoaderHolder;

public final class PromoDialog {
    Activity activity;
    Dialog dialog;
    ContentBean item;

    /**
     * Written by the swipe listener: the press point and the latest move point.
     */
    float downX = 0.0f, downY = 0.0f, upX = 0.0f, upY = 0.0f;
    private ImageView bannerImage;
    private int position = 0;
    private int dotIndex = 0;
    /**
     * Direction codes for showImage. Any value other than DIRECTION_PREV moves forward.
     */
    static int DIRECTION_PREV = 1;
    static int DIRECTION_NEXT = -1;
    /**
     * One indicator per image, created in show. showImage needs this array, so it can only run
     * after show.
     */
    private ImageView[] dots;

    private boolean compact = false;

    public PromoDialog(Activity activity, ContentBean item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * The placeholder drawable shows until the image loader replaces it. The position is clamped
     * to 0..size−1, so the dot index equals the position and the image list must be non-empty. For
     * example, with 3 images, PREV at 0 stays at 0 and NEXT at 2 stays at 2.
     */
    final void showImage(int direction) {
        bannerImage.setImageResource(AppUtils.getResourceId("q1778a",
                "drawable", activity));

        if (direction == DIRECTION_PREV) {
            if (position > 0) {
            	position--;
            }
        } else {
            if (position < item.getImgs().size() - 1) {
                position++;
            }
        }

        dotIndex = position % item.getImgs().size();
        ImageLoaderHolder.getImageLoader(activity).displayImage(
                item.getImgs().get(dotIndex), bannerImage);
        for (int i = 0; i < dots.length; i++) {
            if (i == dotIndex) {
                dots[i].setImageResource(AppUtils.getResourceId("bktf6",
                        "drawable", activity));
            } else {
                dots[i].setImageResource(AppUtils.getResourceId("i616fp",
                        "drawable", activity));
            }
        }
    }

    public void useCompactLayout() {
        compact = true;
    }

    public void show() {
        if (item.getType() == 0) {
            ImageDownloads.downloadImages(item);
        } else {
            // Reset so that a repeated show starts on the first image.
            position = 0;
            dotIndex = 0;
            dialog = new Dialog(activity, AppUtils.getResourceId("h9r5a",
                    "style", activity));
            dialog.setContentView(AppUtils.getResourceId("nw852c", "layout",
                    activity));
            dialog.setCanceledOnTouchOutside(false);
            // Without compact mode, the content layout gets a 5 dp margin on every side. Its
            // parent must be a FrameLayout for the cast to hold.
            if (!compact) {
                LinearLayout layout = dialog.findViewById(AppUtils
                        .getResourceId("layout", "id", activity));
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
                int margin = AppUtils.dpToPx(activity, 5);
                params.setMargins(margin, margin, margin, margin);
                layout.setLayoutParams(params);
            }
            TextView title = dialog.findViewById(AppUtils
                    .getResourceId("title", "id", activity));
            title.setText(item.getTitle());
            dialog.findViewById(AppUtils.getResourceId("dclose",
                    "id", activity)).setOnClickListener(new DialogDismissListener(this));
            dialog.findViewById(AppUtils.getResourceId("dowb", "id",
                    activity)).setOnClickListener(new DialogActionListener(this));

            bannerImage = dialog.findViewById(AppUtils
                    .getResourceId("image", "id", activity));

            ImageButton left = dialog.findViewById(AppUtils
                    .getResourceId("left", "id", activity));
            ImageButton right = dialog.findViewById(AppUtils
                    .getResourceId("right", "id", activity));

            LinearLayout dotlayout = dialog.findViewById(AppUtils
                    .getResourceId("dotlayout", "id", activity));

            // Portrait shows the dot row and hides the arrows, while landscape shows the arrows
            // and hides the dots. Swipes work in both.
            if (AppUtils.isPortrait(activity)) {
            	left.setVisibility(View.GONE);
                right.setVisibility(View.GONE);
                dotlayout.setVisibility(View.VISIBLE);
            } else {
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.VISIBLE);
                dotlayout.setVisibility(View.GONE);
            }

            left.setOnClickListener(new PrevClickListener(this));
            right.setOnClickListener(new NextClickListener(this));

            // Each image gets a 30 dp square dot in the dot row, and the first dot is highlighted
            // to match position 0.
            dots = new ImageView[item.getImgs().size()];
            int dotWidth = AppUtils.dpToPx(activity, 30);
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        dotWidth, dotWidth);
                dots[i].setLayoutParams(params);
                if (i == 0) {
                    dots[i].setImageResource(AppUtils.getResourceId("bktf6",
                            "drawable", activity));
                } else {
                    dots[i]
                            .setImageResource(AppUtils.getResourceId("i616fp",
                                    "drawable", activity));
                }
                dotlayout.addView(dots[i]);
            }

            bannerImage.setOnTouchListener(new DialogSwipeListener(this));

            // From position 0 a PREV step stays at 0, so this displays the first image without
            // moving.
            showImage(DIRECTION_PREV);

            try {
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
