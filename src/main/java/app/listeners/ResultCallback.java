/*
 * Generic callback delivering either a success value or a failure value, each typed separately.
 */
package app.listeners;

public interface ResultCallback<TS, TF> {

    void onSuccess(TS result);

    void onFailure(TF result);
}
