/*
 * Builds a fresh parameter map per call holding only pageSize, 10 by default or 20 for large
 * pages. The sizes are mutable statics, so changing them affects later maps.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public abstract class PagingParams {

    public static int defaultPageSize = 10;

    public static int largePageSize = 20;

    public static Map defaultParams() {
        Map params = new HashMap();
        params.put("pageSize", PagingParams.defaultPageSize);
        return params;
    }

    public static Map largeParams() {
        Map params = new HashMap();
        params.put("pageSize", PagingParams.largePageSize);
        return params;
    }
}
