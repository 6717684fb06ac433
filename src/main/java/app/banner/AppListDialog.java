/*
 * Builds and shows a dialog listing the given items, with a close button, a row adapter and a
 * click handler for whole rows; a tap outside does not close it. Each show call creates a fresh
 * Dialog and stores it in the field that the close listener dismisses.
 */
package app.banner;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.download.ContentBean;
import app.util.AppUtils;

public final class AppListDialog {

    Activity activity;
    Dialog dialog;

    private ImageView closeButton;

    /**
     * Shared with the adapter and the item click listener, which both index it by list position.
     */
    List<ContentBean> items = new ArrayList<ContentBean>();

    public AppListDialog(Activity context, List<ContentBean> items) {
        this.activity = context;
        this.items = items;
    }

    public void show() {
        dialog = new Dialog(activity, AppUtils.getResourceId("h9r5a", "style", activity));
        dialog.setContentView(AppUtils.getResourceId("parzh2", "layout", activity));
        dialog.setCanceledOnTouchOutside(false);

        closeButton = this.dialog.findViewById(AppUtils.getResourceId("xul2px", "id", activity));

        // set close listener
        this.closeButton.setOnClickListener(new AppListCloseListener(this));

        ListView listView = dialog.findViewById(AppUtils.getResourceId("appcenterlist", "id",
                activity));
        listView.setAdapter(new AppListAdapter(this, activity, items));
        listView.setOnItemClickListener(new AppListItemClickListener(this));
        // Any exception from showing is printed, and the dialog stays hidden.
        try {
            dialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
