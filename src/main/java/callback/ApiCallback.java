package callback;

import retrofit2.Callback;

/**
 * A Retrofit callback with hooks around the call. The request helpers (CallEnqueueHelper) call
 * onComplete as soon as an answer or a failure arrives, before onResponse/onFailure; unless
 * overridden, onComplete hands on to onFinish, the hook most screens use to stop their refresh
 * and loading views. onStart does nothing unless overridden.
 */
public interface ApiCallback<T> extends Callback<T> {

    default void onStart() {
    }

    default void onComplete() {
        onFinish();
    }

    default void onFinish() {
    }
}
