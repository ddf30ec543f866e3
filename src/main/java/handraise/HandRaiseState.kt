package handraise

/** A student's raised hand in a live session: none, requested, accepted, and their withdrawals. */
enum class HandRaiseState { HR_NONE, HR_REQ, HR_ACC, HR_REQ_WITHDRAW, HR_REQ_ACC_WITHDRAW }
