/*
 * Holds four consecutive view resource identifiers as compile-time constants.
 */
package app.ids;

// view id 资源常量
public abstract class ViewIds {
    public static final int firstId = 0x7f09118c;
    public static final int secondId = 0x7f09118d;
    public static final int thirdId = 0x7f09118e;
    public static final int fourthId = 0x7f09118f;
}
