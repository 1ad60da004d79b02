/*
 * Callback that receives one String value through onValue.
 */
package events;

public interface StringListener {
    void onValue(String s);
}
