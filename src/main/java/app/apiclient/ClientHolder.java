/*
 * Holds one ApiCall reference in a final field set at construction.
 */
package app.apiclient;

public final class ClientHolder {

    public final ApiCall call;

    public ClientHolder(ApiCall apiCall) {
        this.call = apiCall;
    }
}
