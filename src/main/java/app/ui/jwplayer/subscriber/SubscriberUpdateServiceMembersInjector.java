package app.ui.jwplayer.subscriber;

import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import dagger.MembersInjector;

public final class SubscriberUpdateServiceMembersInjector implements MembersInjector<SubscriberUpdateService> {
  public static void injectPresenter(SubscriberUpdateService instance, SubscriberMvpView presenter) {
    instance.presenter = presenter;
  }
}
