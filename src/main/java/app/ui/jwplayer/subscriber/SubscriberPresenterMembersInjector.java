package app.ui.jwplayer.subscriber;

import android.content.Context;

import dagger.MembersInjector;

public final class SubscriberPresenterMembersInjector implements MembersInjector<SubscriberPresenter> {
  public static void injectContext(SubscriberPresenter instance, Context context) {
    instance.context = context;
  }
}
