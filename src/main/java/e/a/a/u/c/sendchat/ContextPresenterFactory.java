/*
 * Dagger factory that creates a SessionManager from the Context its provider supplies. get calls
 * the provider and builds a new SessionManager each time, and newInstance does the same from a
 * ready Context.
 */
package e.a.a.u.c.sendchat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextPresenterFactory implements Factory<SessionManager> {
    public final Provider<Context> contextProvider;

    public ContextPresenterFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextPresenterFactory create(Provider<Context> provider) {
        return new ContextPresenterFactory(provider);
    }

    public static SessionManager newInstance(Context context) {
        return new SessionManager(context);
    }

    @Override
    public SessionManager get() {
        return newInstance(this.contextProvider.get());
    }
}
