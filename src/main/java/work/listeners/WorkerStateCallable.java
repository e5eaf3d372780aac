/*
 * Answers one of two yes/no questions about the WorkerWrapper's work, chosen by kind. Kind 0
 * returns TRUE when execution should not proceed now, either because the cached spec is not
 * ENQUEUED or because it is started before schedule. It returns FALSE when the work may run. Any
 * other kind moves a stored ENQUEUED spec to RUNNING, runs one more shared statement for that id,
 * and returns whether the move happened.
 */
package work.listeners;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Logger;
import androidx.work.WorkInfo$State;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapperKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.concurrent.Callable;

public final class WorkerStateCallable implements Callable {
    public final int kind;
    public final WorkerWrapper workerWrapper;

    public WorkerStateCallable(WorkerWrapper workerWrapper, int kind) {
        this.kind = kind;
        this.workerWrapper = workerWrapper;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                WorkSpec workSpec = workerWrapper.a_3;
                WorkInfo$State state = workSpec.b_2;
                String workerClassName = workSpec.c;
                // Any state other than ENQUEUED ends here with TRUE after logging.
                if (state != WorkInfo$State.ENQUEUED) {
                    Logger.e().a(WorkerWrapperKt.a, workerClassName + " is not in ENQUEUED state. Nothing more to do");
                    return Boolean.TRUE;
                }
                // Applies when f() holds or k is positive, and only while wall-clock time is
                // before a(). For example, with a() at 10000 and now at 9000 it returns TRUE, and
                // at 10000 it falls through to FALSE.
                if ((workSpec.f() || (workSpec.b_2 == WorkInfo$State.ENQUEUED && workSpec.k > 0)) && System.currentTimeMillis() < workSpec.a()) {
                    Logger.e().a(WorkerWrapperKt.a, "Delaying execution for " + workerClassName + " because it is being executed before schedule.");
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                // The state is read from the DAO by the id in c, not from the cached spec used by
                // kind 0.
                WorkInfo$State currentState = ((WorkSpecDao_Impl) workerWrapper.j).g(workerWrapper.c);
                WorkInfo$State runningState = WorkInfo$State.RUNNING;
                boolean transitioned = false;
                // Only an ENQUEUED spec transitions; any other state returns FALSE with no writes.
                if (currentState == WorkInfo$State.ENQUEUED) {
                    WorkSpecDao_Impl workSpecDao_Impl = (WorkSpecDao_Impl) workerWrapper.j;
                    String workSpecId = workerWrapper.c;
                    workSpecDao_Impl.o(runningState, workSpecId);
                    RoomDatabase database = workSpecDao_Impl.a;
                    database.b();
                    SharedSQLiteStatement sharedStatement = workSpecDao_Impl.i;
                    SupportSQLiteStatement statement = sharedStatement.a();
                    statement.l(1, workSpecId);
                    // Both finally blocks run even when o throws, so n and then d always execute.
                    try {
                        database.c();
                        try {
                            statement.o();
                            database.s();
                        } finally {
                            database.n();
                        }
                    } finally {
                        sharedStatement.d(statement);
                    }
                    workSpecDao_Impl.p(-256, workSpecId);
                    transitioned = true;
                }
                // TRUE only when the ENQUEUED-to-RUNNING path ran to completion.
                return Boolean.valueOf(transitioned);
        }
    }
}
