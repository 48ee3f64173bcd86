package listeners;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Launches the in-app review flow once the request for one succeeds; a failed request is dropped.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final Activity activity;
    public final ReviewManager manager;

    public ReviewCompleteListener(Activity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // getResult is read only on success, since it throws for a failed task. The outcome of the
        // review flow itself is not awaited.
        if (task.isSuccessful()) {
            manager.launchReviewFlow(activity, task.getResult());
        }
    }
}
