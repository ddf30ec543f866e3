package app.model.event

/** The card feed refreshes when its screen resumes. */
class PendingRefreshEvent
