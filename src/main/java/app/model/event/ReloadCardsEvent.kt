package app.model.event

/** Home cards: the card feeds reload. */
class ReloadCardsEvent
