package co.classplus.app.data.model.wellenia.webview;

// A card's answer: its data and the place the server moves it to
public class WebViewBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.webview.WebViewModel> {}
