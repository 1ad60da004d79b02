/*
 * Holds the shared API descriptor "LocationServices.API", built from a `LocationClientBuilder` and
 * a fresh client key; `LocationClient` passes it to its superclass.
 */
package app.location;

public final class LocationServices {
    public static final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.c_2.c_3> API;

    static {
        com.google.android.gms.common.api.a_2.f_2 clientKey = new com.google.android.gms.common.api.a_2.f_2<>();
        LocationClientBuilder clientBuilder = new LocationClientBuilder();
        API = new com.google.android.gms.common.api.a_2<>("LocationServices.API", clientBuilder, clientKey);
    }
}
