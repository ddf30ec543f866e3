package co.classplus.app.data.model.wellenia.cards

/** A card's loaded data, of the model its type is fetched as. */
class DynamicCardData(var data: Any?)
