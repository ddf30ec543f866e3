package co.classplus.app.data.model.wellenia.kycVideos;

public class KycVideoCardResposeModel {}
