/*
 * Offers HistoryRepository implementers a static helper that returns the shared, immutable empty
 * list for any element type.
 */
package data.history;

import java.util.Collections;
import java.util.List;

public abstract class EmptyHistoryRepository implements HistoryRepository {

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }


}
