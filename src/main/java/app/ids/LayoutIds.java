/*
 * Holds one layout resource identifier as a compile-time constant.
 */
package app.ids;

// layout 资源常量
public abstract class LayoutIds {
    public static final int id = 0x7f0c0359;
}
