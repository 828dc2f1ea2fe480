package app.config3;

// 属性资源常量
public abstract class ConfigIds {
    /**
     * A compile-time constant, so callers inline the value and need recompiling after any change.
     */
    public static final int id = 0x7f0400db; // attr id
}
