/*
 * Single-method callback that receives one text message string.
 */
package app.listeners;

public interface MessageCallback {

    void onMessage(String message);

}
