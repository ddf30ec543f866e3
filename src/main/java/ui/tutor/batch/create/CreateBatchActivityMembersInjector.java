/*
 * Sets the presenter field of a CreateBatchActivity for Dagger member injection. injectMembers
 * pulls a presenter from the provider on each call and hands it to the static injectActivity.
 */
package ui.tutor.batch.create;

import co.classplus.app.ui.tutor.createbatch.CreateBatchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBatchActivityMembersInjector implements MembersInjector<CreateBatchActivity> {
    private final Provider<CreateBatchMvpPresenter<CreateBatchMvpView>> presenterProvider;

    public CreateBatchActivityMembersInjector(Provider<CreateBatchMvpPresenter<CreateBatchMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CreateBatchActivity instance) {
        injectActivity(instance, presenterProvider.get());
    }

    /**
     * Writes the public field directly and overwrites any presenter already there; callable with a
     * ready presenter and no provider.
     */
    public static void injectActivity(CreateBatchActivity instance, CreateBatchMvpPresenter<CreateBatchMvpView> presenter) {
        instance.presenter = presenter;
    }
}
