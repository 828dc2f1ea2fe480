/*
 * Holds one integer resource identifier as a shared compile-time constant.
 */
package app.res2;

public abstract class ResourceIds {

    public static final int resourceId = 2131300834;

}
