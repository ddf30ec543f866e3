/*
 * Dagger members injector that sets SubscriberPresenter's context field from a provider.
 * injectMembers reads the provider, and SubscriberPresenterFactory.get also calls the static
 * injectContext after construction.
 */
package app.ui.jwplayer.subscriber;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriberPresenterMembersInjector implements MembersInjector<SubscriberPresenter> {
  private final Provider<Context> contextProvider;

  public SubscriberPresenterMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(SubscriberPresenter instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(SubscriberPresenter instance, Context context) {
    instance.context = context;
  }
}
