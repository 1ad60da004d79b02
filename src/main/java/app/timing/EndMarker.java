/*
 * Time marker subtype whose TimeMarker.toString text is "End".
 */
package app.timing;

public final class EndMarker extends TimeMarker
{
}
