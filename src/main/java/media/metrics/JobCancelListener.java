/*
 * Bridges Android cancellation signals to coroutines: when the signal fires, the held Job is
 * cancelled without a cause.
 */
package media.metrics;

import android.os.CancellationSignal;

import kotlinx.coroutines.Job;

public final class JobCancelListener implements CancellationSignal.OnCancelListener {
    public final Job job;

    public JobCancelListener(Job job) {
        this.job = job;
    }

    @Override
    public final void onCancel() {
        this.job.cancel(null);
    }
}
