/*
 * Reacts to each value change of a keyframe animation by recomputing a boolean on the layer, and
 * invalidates only when that boolean changes.
 */
package animation.layer;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerAnimationListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerAnimationListener(BaseLayer layer) {
        this.layer = layer;
    }

    @Override // com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener
    public final void onValueChanged() {
        // Exact float comparison: only 1.0f yields true, so a value of 0.999f gives false.
        boolean visible = layer.r.m() == 1.0f;
        if (visible != layer.x) {
            layer.x = visible;
            layer.o.invalidateSelf();
        }
    }
}
