/*
 * Holds a single public constant array, a, of integer resource attribute identifiers for the
 * RecyclerView styleable set.
 */
package androidx.recyclerview;

public abstract class R$styleable {
    public static final int[] a = {
        16842948,
        16842987,
        16842993,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969302,
        2130969686,
        2130969768,
        2130969780
    };
}
