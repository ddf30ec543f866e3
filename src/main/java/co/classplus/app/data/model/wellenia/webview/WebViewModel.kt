/*
 * Card data that adds no fields to CardModel's heading, description and items.
 */
package co.classplus.app.data.model.wellenia.webview

import co.classplus.app.data.model.wellenia.cards.CardModel

class WebViewModel : CardModel()
