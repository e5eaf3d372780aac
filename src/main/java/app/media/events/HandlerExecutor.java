/*
 * Adapts an Android Handler to Executor. Each command is posted to the handler's queue and runs
 * later on the handler's thread, not inside execute.
 */
package app.media.events;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
  public final Handler handler;

  public HandlerExecutor(Handler handler) {
    this.handler = handler;
  }

  @Override
  public void execute(Runnable command) {
    this.handler.post(command);
  }
}
