/*
 * Mutable holder for an auth token, a session string and the provider enum. The constructor sets
 * all three, and each setter replaces one field with no checks, so any of them may be null at any
 * time.
 */
package cz.o2.smartbox.entity;

import cz.o2.smartbox.common.enums.AuthProviderEnum;

public class AuthEntity {
    private String mAuthToken;
    private String mAuthSession;
    private AuthProviderEnum mAuthProvider;

    public AuthEntity(String authToken, String authSession, AuthProviderEnum authProvider) {
        mAuthToken = authToken;
        mAuthSession = authSession;
        mAuthProvider = authProvider;
    }

    public AuthProviderEnum getAuthProvider() {
        return mAuthProvider;
    }

    public String getAuthSession() {
        return mAuthSession;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthProvider(AuthProviderEnum authProvider) {
        mAuthProvider = authProvider;
    }

    public void setAuthSession(String authSession) {
        mAuthSession = authSession;
    }

    public void setAuthToken(String authToken) {
        mAuthToken = authToken;
    }
}
