// Stand-in for Play Core's ReviewManagerFactory. The Play Store can't be reached: the request
// completes successfully with a ReviewInfo and the launch completes without showing anything, as
// the real flow does when Play decides not to show the review card.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new CompletedTask<>(new ReviewInfo());
            }

            // The activity and ReviewInfo are ignored; no UI is shown and the task succeeds with a
            // null result.
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return new CompletedTask<>(null);
            }
        };
    }

    /** A task already completed successfully; each listener added is run on the main looper. */
    private static final class CompletedTask<ResultT> extends Task<ResultT> {
        private final ResultT result;

        CompletedTask(ResultT result) {
            this.result = result;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public ResultT getResult() {
            return result;
        }

        @Override
        public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }
    }
}
