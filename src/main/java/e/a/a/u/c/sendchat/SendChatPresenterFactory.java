package e.a.a.u.c.sendchat;

import app.data.repository.AppDataManager;
import com.learning.app.utils.rx.SchedulerProvider;

import g.a.b_2;

import javax.inject.Provider;

public final class SendChatPresenterFactory implements b_2<SendChatPresenter> {
    public final Provider<AppDataManager> dataManagerProvider;
    public final Provider<i.e.a0.a> schedulersProvider;
    public final Provider<SchedulerProvider> utilsProvider;

    public SendChatPresenterFactory(Provider<AppDataManager> provider, Provider<SchedulerProvider> provider2, Provider<i.e.a0.a> provider3) {
        this.dataManagerProvider = provider;
        this.utilsProvider = provider2;
        this.schedulersProvider = provider3;
    }

    public static SendChatPresenterFactory create(Provider<AppDataManager> provider, Provider<SchedulerProvider> provider2, Provider<i.e.a0.a> provider3) {
        return new SendChatPresenterFactory(provider, provider2, provider3);
    }

    public static SendChatPresenter newInstance(AppDataManager appDataManager, SchedulerProvider schedulerProvider, i.e.a0.a compositeDisposable) {
        return new SendChatPresenter(appDataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public SendChatPresenter get() {
        return newInstance(this.dataManagerProvider.get(), this.utilsProvider.get(), this.schedulersProvider.get());
    }
}
