/*
 * Presenter for the chat-sending service. It passes its data manager, scheduler provider and
 * disposable set up to BasePresenter and keeps a reference to the SendChatMessageService it is
 * attached to.
 */
package e.a.a.u.c.sendchat;

import co.classplus.app.ui.common.chat.SendChatMessageService;

import app.data.repository.AppDataManager;
import co.classplus.app.ui.base.BasePresenter;
import app.attestation.rx.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SendChatPresenter extends BasePresenter implements SendChatView {
    /**
     * Stays null until setService is called, so anything that reads it must run after that call.
     */
    public SendChatMessageService service;

    @Inject
    public SendChatPresenter(AppDataManager appDataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appDataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setService(SendChatMessageService sendChatMessageService) {
        this.service = sendChatMessageService;
    }
}
