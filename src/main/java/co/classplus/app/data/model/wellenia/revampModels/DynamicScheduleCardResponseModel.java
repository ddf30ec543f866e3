package co.classplus.app.data.model.wellenia.revampModels;

public class DynamicScheduleCardResponseModel {}
