/*
 * Adapts a channel's undelivered-element callback to a three-argument function. When invoked, it
 * passes the stored element and the supplied coroutine context to
 * OnUndeliveredElementKt.callUndeliveredElement and returns Unit.
 */
package channels.undelivered;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/** Hands an element that was not delivered to the channel's undelivered-element callback. */
public final class ChannelUndeliveredHandler implements Function3 {
  public final Function1 onUndelivered;

  public final Object element;

  public ChannelUndeliveredHandler(Object element, Function1 onUndelivered) {
    super();
    this.onUndelivered = onUndelivered;
    this.element = element;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    // The element comes from the constructor, not from p2. p1 must be a Throwable or null and p3 a
    // CoroutineContext, or the casts throw ClassCastException.
    Throwable cause = (Throwable) p1;
    CoroutineContext context = (CoroutineContext) p3;
    OnUndeliveredElementKt.callUndeliveredElement(onUndelivered, element, context);
    return Unit.INSTANCE;
  }
}
