package co.classplus.app.data.model.wellenia.revampModels;

import co.classplus.app.data.model.wellenia.cards.CardModel;

// A schedule day's classes (its card data); responseStatus 0: loaded, 1: failed
public class ItemYourScheduleCardResponseModel extends CardModel {
    private transient int responseStatus;

    public int getResponseStatus() { return responseStatus; }

    public void setResponseStatus(int responseStatus) { this.responseStatus = responseStatus; }
}
