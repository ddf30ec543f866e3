package co.classplus.app.data.model.wellenia.courseIn;

public class CategoryDataModel {}
