/*
 * Card data that adds no fields to CardModel's heading, description and items.
 */
package co.classplus.app.data.model.wellenia.gamesListing

import co.classplus.app.data.model.wellenia.cards.CardModel

class GamesModel : CardModel()
