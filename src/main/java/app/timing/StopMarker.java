/*
 * Time marker subtype whose TimeMarker.toString text is "Stop".
 */
package app.timing;

public final class StopMarker extends TimeMarker
{
}
