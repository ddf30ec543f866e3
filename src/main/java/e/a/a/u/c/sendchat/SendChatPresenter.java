package e.a.a.u.c.sendchat;

import co.classplus.app.ui.common.chat.SendChatMessageService;

import app.data.repository.AppDataManager;
import com.learning.app.ui.base.BasePresenter;
import com.learning.app.utils.rx.SchedulerProvider;

import javax.inject.Inject;

public class SendChatPresenter extends BasePresenter implements SendChatView {
    public SendChatMessageService service;

    @Inject
    public SendChatPresenter(AppDataManager appDataManager, SchedulerProvider schedulerProvider, i.e.a0.a compositeDisposable) {
        super(appDataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setService(SendChatMessageService sendChatMessageService) {
        this.service = sendChatMessageService;
    }
}
