/*
 * Cancels pending WorkManager work found either by tag or by unique name, depending on kind. Each
 * path runs one SQL query on the workspec table to collect matching ids, closes the cursor and
 * releases the query, and only then cancels each id through CancelWorkRunnable with the given
 * manager. Because the ids are collected first, no cancellation runs while the cursor is open.
 */
package app.work.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.ArrayList;

public final class CancelWorkTask implements java.lang.Runnable {

    public final int kind;
    public final WorkDatabase database;
    public final String tagOrName;
    public final WorkManagerImpl manager;

    public CancelWorkTask(WorkDatabase workDatabase, String tagOrName, WorkManagerImpl workManagerImpl, int kind) {
        this.kind = kind;
        this.database = workDatabase;
        this.tagOrName = tagOrName;
        this.manager = workManagerImpl;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                cancelAllByTag(database, tagOrName, manager);
                return;
            default:
                cancelAllByName(database, tagOrName, manager);
        }
    }

    // Cancels every unfinished work spec carrying the given tag.
    public static void cancelAllByTag(WorkDatabase workDatabase, String workTag, WorkManagerImpl workManagerImpl) {
        WorkSpecDao_Impl impl = (WorkSpecDao_Impl) workDatabase.z();
        RoomSQLiteQuery query = RoomSQLiteQuery.e(1,
                "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
        query.l(1, workTag);
        RoomDatabase roomDatabase = impl.a;
        roomDatabase.b();
        Cursor cursor = DBUtil.e(roomDatabase, query);
        ArrayList<String> ids;
        try {
            // The cursor count sizes the list up front; an empty result gives an empty list and no
            // cancellations.
            ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            // Both cleanup calls sit in finally, so they run even if reading a row throws; in that
            // case the ids gathered so far are dropped along with the exception.
            cursor.close();
            query.f();
        }
        for (String id : ids) {
            // Ids are cancelled one at a time in query order; if one cancellation throws, the ids
            // after it are not cancelled.
            CancelWorkRunnable.a(workManagerImpl, id);
        }
    }

    // Cancels every unfinished work spec registered under the given unique name.
    public static void cancelAllByName(WorkDatabase workDatabase, String uniqueWorkName, WorkManagerImpl workManagerImpl) {
        WorkSpecDao_Impl impl = (WorkSpecDao_Impl) workDatabase.z();
        RoomSQLiteQuery query = RoomSQLiteQuery.e(1,
                "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
        query.l(1, uniqueWorkName);
        RoomDatabase roomDatabase = impl.a;
        roomDatabase.b();
        Cursor cursor = DBUtil.e(roomDatabase, query);
        ArrayList<String> ids;
        try {
            ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.f();
        }
        for (String id : ids) {
            CancelWorkRunnable.a(workManagerImpl, id);
        }
    }
}
