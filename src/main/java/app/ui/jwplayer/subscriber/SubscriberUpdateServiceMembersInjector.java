/*
 * Dagger members injector that gives a SubscriberUpdateService its presenter: injectMembers takes
 * a value from the provider and assigns it to the service's presenter field through
 * injectPresenter.
 */
package app.ui.jwplayer.subscriber;

import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriberUpdateServiceMembersInjector implements MembersInjector<SubscriberUpdateService> {
  /**
   * The wildcard lets a provider of any SubscriberMvpView subtype, such as SubscriberPresenter, be
   * used here.
   */
  private final Provider<? extends SubscriberMvpView> presenterProvider;

  public SubscriberUpdateServiceMembersInjector(Provider<? extends SubscriberMvpView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SubscriberUpdateService instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriberUpdateService instance, SubscriberMvpView presenter) {
    instance.presenter = presenter;
  }
}
