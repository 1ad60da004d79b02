package app.surveys.callbacks;

import config.Config;
import listeners.Callbacks;

public final class ConfigCallback implements Callbacks.ConsumerCallback {
    public final Config config;

    public ConfigCallback(final Subject.SubjectHandler target,
        final Config config
    ) {
        this.config = config;
    }

    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
        // This runs after the cast, so a null config throws only when the view is a Subject.
        final int value = config.value;
    }
}
