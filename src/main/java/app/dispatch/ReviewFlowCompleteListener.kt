package app.dispatch

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Called when the in-app review flow ends. The flow does not tell whether the user rated, so the
 * end is only logged; kind 0 is the home screen's review.
 */
class ReviewFlowCompleteListener(val kind: Int) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Log.d("IN-APP-REVIEW", "review flow completed: ${task.isSuccessful}")
    }
}
