package fm.mumo.music.home;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.play.core.tasks.Task;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: these machines have no Play Store to bind the in-app review service of, so Play Core's
 * factory hands out Play Core's own FakeReviewManager; the review flows it launched are kept here.
 */
@Implements(value = ReviewManagerFactory.class, isInAndroidSdk = false)
public class ReviewShadow {
    public static final List<Activity> launched = new ArrayList<>();

    @Implementation
    protected static ReviewManager create(Context context) {
        return new FakeReviewManager(context) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Task<Void> launch = super.launchReviewFlow(activity, reviewInfo);
                if (launch.isSuccessful()) launched.add(activity);
                return launch;
            }
        };
    }

    @Resetter
    public static void reset() {
        launched.clear();
    }
}
