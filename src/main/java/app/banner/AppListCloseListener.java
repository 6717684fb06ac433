/*
 * Dismisses the app list's Dialog on click, so AppListDialog.show must have created that Dialog
 * first.
 */
package app.banner;

import android.view.View;

final class AppListCloseListener implements View.OnClickListener {
    final AppListDialog dialog;

    AppListCloseListener(AppListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dialog.dismiss();
    }
}
