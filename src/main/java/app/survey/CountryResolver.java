/*
 * Sends a GET request to the /resolve_ip endpoint through a shared network client so the IP can be
 * resolved to country information. The response goes to a callback that is tied back to the owning
 * manager.
 */
package app.survey;

import com.google.android.gms.internal.firebase_auth_api.c0_2;
import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.networkv2.NetworkManager;

import callbacks.ResponseCallback;

import requests.Request;

public final class CountryResolver
{
    public final SurveyCountryManager owner;
    
    public CountryResolver(final SurveyCountryManager owner) {
        this.owner = owner;
    }
    
    public final void fetchCountry() {
        // The client is created on first use and reused by later calls.
        if (c0_2.b == null) {
            c0_2.b = new c0_2();
        }
        final c0_2 client = c0_2.b;
        final CountryResponseCallback callback = new CountryResponseCallback(this);
        client.getClass();
        ej_2.f("IBG-Surveys", "Resolving the IP to get country information");
        final Request.Builder builder = new Request.Builder();
        builder.method = "GET";
        builder.endpoint = "/resolve_ip";
        ((NetworkManager)client.a).doRequest("SURVEYS", 1, builder.build(), new ResponseCallback(callback));
    }
}
