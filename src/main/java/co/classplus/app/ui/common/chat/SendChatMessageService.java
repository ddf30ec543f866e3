package co.classplus.app.ui.common.chat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import javax.inject.Inject;

import app.injection.DaggerActivityComponent;
import app.injection.module.ActivityModule;
import app.injection.module.AppModule;
import e.a.a.u.c.sendchat.MessageAttachmentUploadTask;
import e.a.a.u.c.sendchat.SendChatView;

/**
 * Sends a chat message's file in the background: each start (extras param_message, param_result_receiver) uploads the
 * file to a signed URL and hands the message back to the receiver (1: uploaded, with its URL; 2: failed).
 */
public class SendChatMessageService extends Service {

    @Inject
    public SendChatView presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerActivityComponent.builder().appModule(new AppModule(getApplication())).activityModule(new ActivityModule(null)).build().inject(this);
        presenter.setService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message message = Message.obtain();
        message.setData(intent.getExtras());
        message.arg1 = startId;
        MessageAttachmentUploadTask task = new MessageAttachmentUploadTask(presenter.getDataManager());
        task.setListener(this::stopSelf);
        task.execute(message);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
