/*
 * Holds four style resource ids in an array, with named constants giving positions 0 to 3 into it.
 */
package app.res;

public abstract class StyleIds {
    public static final int index0 = 0;
    public static final int index1 = 1;
    public static final int index2 = 2;
    public static final int index3 = 3;
    public static final int[] styleIdArray;

    static {
        styleIdArray = new int[] {
                2130969881,
                2130969882,
                2130969883,
                2130969884
        };
    }
}
