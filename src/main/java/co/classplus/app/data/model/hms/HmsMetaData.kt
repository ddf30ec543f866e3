package co.classplus.app.data.model.hms

/** A 100ms peer's metadata as the app writes it: its hand-raise state. */
data class HMSMetaData(val handraiseStatus: String? = null, val platform: String? = null)

/** A student peer's metadata as the app reads it. */
data class HmsStudentMetaData(val handraiseStatus: String?)
