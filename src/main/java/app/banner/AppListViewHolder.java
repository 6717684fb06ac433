/*
 * Caches the four child views of one app list row. Each is looked up once by resource name through
 * the adapter's activity, so getView can rebind a row without searching again.
 */
package app.banner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

final class AppListViewHolder {
    public ImageView image;
    public TextView title;
    public TextView desc;
    public Button downloadButton;
    final AppListAdapter adapter;

    /**
     * The adapter's activity must already be set, because all four lookups use it. An id missing
     * from the layout leaves its field null.
     */
    public AppListViewHolder(AppListAdapter adapter2, View convertView) {
        this.adapter = adapter2;
        this.image = convertView.findViewById(AppUtils
                .getResourceId("icon", "id", this.adapter.activity));
        this.title = convertView.findViewById(AppUtils
                .getResourceId("name", "id", this.adapter.activity));
        this.desc = convertView.findViewById(AppUtils
                .getResourceId("desc", "id", this.adapter.activity));
        this.downloadButton = convertView.findViewById(
                AppUtils.getResourceId("downbtn", "id",
                        this.adapter.activity));
    }
}
