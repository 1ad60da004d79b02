/*
 * Holds a grant type and a refresh token and serializes them through zza to a JSON string with the
 * keys grantType and refreshToken. The shared instance from getInstance starts with both fields
 * empty. The one-argument constructor sets the grant type from zzact.REFRESH_TOKEN and passes the
 * token to Checks.validate before storing it.
 */
package app.tracking;

import com.google.android.gms.internal.firebase_auth_api.zzact;

import org.json.JSONException;
import org.json.JSONObject;

import validation.Checks;

public final class RefreshTokenRequest implements com.google.android.gms.internal.firebase_auth_api.m_2 {
    public static RefreshTokenRequest instance;
    public String grantType;
    public String refreshToken;

    public RefreshTokenRequest() {
        this.grantType = "";
        this.refreshToken = "";
    }

    public RefreshTokenRequest(String refreshToken) {
        this.grantType = zzact.REFRESH_TOKEN.toString();
        Checks.validate(refreshToken);
        this.refreshToken = refreshToken;
    }

    public static RefreshTokenRequest getInstance() {
        if (instance == null) {
            instance = new RefreshTokenRequest();
        }
        return instance;
    }

    @Override
    public String zza() throws JSONException {
        JSONObject Object = new JSONObject();
        Object.put("grantType", this.grantType);
        Object.put("refreshToken", this.refreshToken);
        return Object.toString();
    }
}
