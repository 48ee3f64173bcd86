/*
 * Finishes the given activity on any click; the kind value is stored but onClick ignores it, so
 * every kind behaves the same.
 */
package base;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar navigation handler: leaves the screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public NavigationClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
