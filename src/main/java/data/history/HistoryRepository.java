/*
 * An empty interface: implementers owe no methods and callers get none.
 */
package data.history;

public interface HistoryRepository {
}
