/*
 * Returns the value stored under "next_job_scheduler_id" as an Integer and keeps it within minId
 * to maxId, where minId is always 0.
 */
package app.work.tasks;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {

    public final IdGenerator idGenerator;
    public final int minId;
    public final int maxId;

    public NextJobIdCallable(IdGenerator idGenerator, int maxId) {
        this.idGenerator = idGenerator;
        this.minId = 0;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        int id = IdGeneratorKt.a(idGenerator.a, "next_job_scheduler_id");
        // An id outside the allowed range restarts the sequence at minId.
        if (!(minId <= id && id <= maxId)) {
            // For example, with maxId 10 a value of 11 falls outside the range, so 1 (minId + 1)
            // is written back and 0 is returned.
            PreferenceDao preferenceDao = idGenerator.a.v();
            Long nextValue = (long) (minId + 1);
            ((PreferenceDao_Impl) preferenceDao).b(new Preference("next_job_scheduler_id", nextValue));
            id = minId;
        }
        return Integer.valueOf(id);
    }
}
