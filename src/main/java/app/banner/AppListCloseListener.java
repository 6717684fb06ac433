package app.banner;

import android.view.View;

/**
 * Dismisses the app list dialog.
 */
final class AppListCloseListener implements View.OnClickListener {
    final AppListDialog dialog;

    AppListCloseListener(AppListDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dialog.dismiss();
    }
}
