/*
 * Forwards an activity result or a task's success value unchanged to one callback; kind does not
 * change the behavior, since every branch of onSuccess makes the same call.
 */
package app.handlers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener

class CallbackAdapter(
    val kind: Int,
    val callback: (Any?) -> Unit
) : OnSuccessListener<Any?>, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        callback(result)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> callback(result)
            1 -> callback(result)
            else -> callback(result)
        }
    }
}
