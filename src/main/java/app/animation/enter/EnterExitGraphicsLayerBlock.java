/*
 * Holds a deferred animation, its transition and the enter and exit transitions in public final
 * fields set once at construction; the class adds no methods of its own to
 * GraphicsLayerBlockForEnterExit.
 */
package app.animation.enter;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.GraphicsLayerBlockForEnterExit;
import androidx.compose.animation.core.Transition;

public final class EnterExitGraphicsLayerBlock implements GraphicsLayerBlockForEnterExit {
    /**
     * Stored as given, with no null check, so readers of any of these fields must handle whatever
     * the caller passed.
     */
    public final Transition.DeferredAnimation deferredAnimation;
    public final Transition transition;
    public final EnterTransition enter;
    public final ExitTransition exit;

    public EnterExitGraphicsLayerBlock(Transition.DeferredAnimation deferredAnimation, Transition transition, EnterTransition enterTransition, ExitTransition exitTransition) {
        this.deferredAnimation = deferredAnimation;
        this.transition = transition;
        this.enter = enterTransition;
        this.exit = exitTransition;
    }
}
