/*
 * Computes one of three values for a plugin-generated serial descriptor, chosen by index. Two
 * paths read the descriptor's b_2 GeneratedSerializer, which may be null, and the third reads
 * j.getValue(). Nothing is cached here, so every invoke recomputes its value.
 */
package app.serialization.descriptor;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Lazy value provider for a plugin-generated descriptor. Index 0 gives the type parameter
 * serializers, 1 the type parameters' descriptors, and any other index the combined type
 * descriptors.
 */
public final class DescriptorLazyProvider implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final PluginGeneratedSerialDescriptor descriptor;

    public DescriptorLazyProvider(PluginGeneratedSerialDescriptor descriptor, int index) {
        this.index = index;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return typeParametersSerializers(descriptor);
            case 1:
                return childSerializers(descriptor);
            default:
                return combineWithTypeDescriptors(descriptor);
        }
    }

    private static KSerializer[] typeParametersSerializers(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        KSerializer[] serializers;
        GeneratedSerializer generatedSerializer = pluginGeneratedSerialDescriptor.b_2;
        // The PluginHelperInterfacesKt.a fallback covers two cases: the descriptor has no
        // generated serializer, or its e() result is null.
        return (generatedSerializer == null || (serializers = generatedSerializer.e()) == null) ? PluginHelperInterfacesKt.a : serializers;
    }

    private static Object childSerializers(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        GeneratedSerializer generatedSerializer = pluginGeneratedSerialDescriptor.b_2;
        ArrayList list;
        if (generatedSerializer != null) {
            KSerializer[] serializers = generatedSerializer.b();
            // The list is sized to the serializer count, so adding does not grow it, and the
            // descriptors keep the serializers' order.
            list = new ArrayList<>(serializers.length);
            for (KSerializer serializer : serializers) {
                list.add(serializer.getDescriptor());
            }
        } else {
            list = null;
        }
        // The descriptors of the serializer's type parameters are passed on when a serializer
        // exists, and null otherwise.
        return Platform_commonKt.b(list);
    }

    private static Object combineWithTypeDescriptors(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        // The cast requires j.getValue() to return a SerialDescriptor array, which is passed on
        // together with the descriptor itself.
        return PluginGeneratedSerialDescriptorKt.a(pluginGeneratedSerialDescriptor, (SerialDescriptor[]) pluginGeneratedSerialDescriptor.j.getValue());
    }
}
