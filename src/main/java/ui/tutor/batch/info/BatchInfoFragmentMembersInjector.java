/*
 * Sets the presenter field of a BatchInfoFragment for Dagger member injection. injectMembers
 * fetches a presenter from the provider on each call and passes it to the static injectFragment.
 */
package ui.tutor.batch.info;

import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchInfoFragmentMembersInjector implements MembersInjector<BatchInfoFragment> {
    private final Provider<BatchInfoMvpPresenter<BatchInfoMvpView>> presenterProvider;

    public BatchInfoFragmentMembersInjector(Provider<BatchInfoMvpPresenter<BatchInfoMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BatchInfoFragment instance) {
        injectFragment(instance, presenterProvider.get());
    }

    /**
     * Assigns the public field directly, replacing any earlier presenter; usable with a ready
     * presenter and no provider.
     */
    public static void injectFragment(BatchInfoFragment instance, BatchInfoMvpPresenter<BatchInfoMvpView> presenter) {
        instance.presenter = presenter;
    }
}
