/*
 * Supplies rows for the app list dialog's ListView. Each row is inflated once and its child views
 * are cached in a holder kept in the view's tag. On every bind the icon loads asynchronously,
 * while the title and description are set directly. The row's button gets a drawable and a click
 * action chosen by the item's type: type 2 opens a web page, and any other type starts a download.
 */
package app.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.download.ContentBean;
import app.util.AppUtils;
import app.util.ImageLoaderHolder;

final class AppListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with its argument by plain assignment, so the
     * adapter reads the same list the dialog holds.
     */
    private List<ContentBean> items = new ArrayList<ContentBean>();
    Activity activity;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    final AppListDialog appListDialog;

    public AppListAdapter(AppListDialog appListDialog, Activity activity,
            List items) {
    	this.appListDialog = appListDialog;
        this.activity = activity;
        imageLoader = ImageLoaderHolder.getImageLoader(activity);
        this.items = items;
    }

    @Override
    public int getCount() {
    	return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppListViewHolder holder;

        // A recycled row already carries its holder in the tag, so view lookups by id happen only
        // when a row is first inflated.
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();

            convertView = inflater.inflate(AppUtils.getResourceId("b038",
                    "layout", activity), null);

            holder = new AppListViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (AppListViewHolder) convertView.getTag();
        }

        final ContentBean item = items.get(position);

        imageLoader.displayImage(item.getIcon(), holder.image,
                new AdapterImageListener(this, holder));
        holder.title.setText(item.getTitle());
        holder.desc.setText(item.getDesc());

        if (item.getType() != 2) {
            holder.downloadButton
                    .setBackgroundResource(AppUtils.getResourceId("v342",
                            "drawable", activity));
            holder.downloadButton
                    .setOnClickListener(new DownloadClickListener(this, item, holder));
        } else {
            holder.downloadButton
                    .setBackgroundResource(AppUtils.getResourceId("z3axfd",
                            "drawable", activity));
            holder.downloadButton
                    .setOnClickListener(new OpenWebClickListener(this, item));
        }

    	return convertView;
    }
}
