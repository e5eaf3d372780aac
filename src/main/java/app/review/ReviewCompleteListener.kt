/*
 * Handles a finished in-app review info request: a successful task launches the Play review flow
 * on the given activity, and a failed one is only logged.
 */
package app.review

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

import app.dispatch.ReviewFlowCompleteListener

class ReviewCompleteListener(
    private val reviewManager: ReviewManager,
    private val activity: AppCompatActivity
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo = task.result
            // Uses the ReviewInfo this task obtained; the flow's own result goes to the listener
            // added next.
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener(ReviewFlowCompleteListener(0))
        } else {
            // There was some problem, log or handle the error code.
            val taskCompleteFailure = task.exception
            // With no exception, the message logs as "null".
            Log.d("IN-APP-REVIEW", "showRatingDialog: " + taskCompleteFailure?.message)
        }
    }
}
