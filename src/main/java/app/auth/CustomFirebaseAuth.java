/*
 * Subclasses FirebaseAuth without adding behaviour, passing the app handle and both providers
 * straight to the parent constructor.
 */
package app.auth;

import com.google.firebase.auth.FirebaseAuth;

import appcore.AppHandle;
import provider.DependencyProvider;

public final class CustomFirebaseAuth extends FirebaseAuth {

    public CustomFirebaseAuth(AppHandle app, DependencyProvider authProvider, DependencyProvider appCheckProvider) {
        super(app, authProvider, appCheckProvider);
    }
}
