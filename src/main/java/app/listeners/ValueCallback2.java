/*
 * Single-method generic callback that receives one result value of type T.
 */
package app.listeners;

public interface ValueCallback2<T> {

    void onResult(T result);
}
