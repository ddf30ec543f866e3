package co.classplus.app.data.model.chatV2;

public class CategoryPostResponseModel {}
