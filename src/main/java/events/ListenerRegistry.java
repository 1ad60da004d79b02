/*
 * A StringListener that can also register and unregister other StringListener instances.
 */
package events;

public interface ListenerRegistry extends StringListener {
    void addListener(StringListener listener);

    void removeListener(StringListener listener);
}
