package ui.tutor.batch.info;

import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;

import dagger.MembersInjector;

public final class BatchInfoFragmentMembersInjector implements MembersInjector<BatchInfoFragment> {
    public static void injectFragment(BatchInfoFragment instance, BatchInfoMvpPresenter<BatchInfoMvpView> presenter) {
        instance.presenter = presenter;
    }
}
