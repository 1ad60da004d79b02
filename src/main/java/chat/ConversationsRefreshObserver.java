/*
 * Turns each emitted tick into a conversation refresh on the presenter, and ignores errors and
 * completion.
 */
package chat;

public final class ConversationsRefreshObserver extends io.reactivex.observers.c_2 {

    public final ConversationsPresenter presenter;

    public ConversationsRefreshObserver(ConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onNext(Object tick) {
        // Any value that is not a Long throws ClassCastException before the refresh runs.
        Long v = (Long) tick;
        presenter.refreshConversations();
    }

    @Override public void onError(Throwable t)  { }
    @Override public void onComplete()           { }
}
