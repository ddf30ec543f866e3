package app.model.event

/** Content changed somewhere: the card feeds reload. */
class ContentUpdatedEvent
