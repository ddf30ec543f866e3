package ui.tutor.batch.create;

import co.classplus.app.ui.tutor.createbatch.CreateBatchActivity;

import dagger.MembersInjector;

public final class CreateBatchActivityMembersInjector implements MembersInjector<CreateBatchActivity> {
    public static void injectActivity(CreateBatchActivity instance, CreateBatchMvpPresenter<CreateBatchMvpView> presenter) {
        instance.presenter = presenter;
    }
}
