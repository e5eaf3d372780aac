/*
 * Reacts to each finished work execution by handing a SchedulingRunnable to the serial executor,
 * so the follow-up runs off the caller's thread and in submission order. The runnable receives the
 * finished work's id together with the schedulers, configuration and database stored at
 * construction.
 */
package work.listeners;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.SerialExecutorImpl;

import events.SchedulingRunnable;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {
    public final Configuration configuration;
    public final Executor executor;
    public final List schedulers;
    public final WorkDatabase workDatabase;

    public WorkExecutionListener(SerialExecutorImpl serialExecutorImpl, List schedulers, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = serialExecutorImpl;
        this.schedulers = schedulers;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override // androidx.work.impl.ExecutionListener
    public final void b(WorkGenerationalId workGenerationalId, boolean needsReschedule) {
        String tag = Schedulers.a;
        this.executor.execute(new SchedulingRunnable(this.schedulers, workGenerationalId, this.configuration, this.workDatabase, 1));
    }
}
