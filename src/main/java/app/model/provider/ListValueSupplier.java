/*
 * Returns the list given at construction on every invoke; the kind argument is not stored.
 */
package app.model.provider;

import java.util.List;

public final class ListValueSupplier implements kotlin.jvm.functions.Function0 {

    public final List list;

    public ListValueSupplier(int kind, List list) {
        this.list = list;
    }

    @Override
    public final Object invoke() {
        return list;
    }
}
