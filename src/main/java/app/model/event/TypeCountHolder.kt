/*
 * Pairs a ContactType with a nullable count that defaults to -1.
 */
package app.model.event

import app.attestation.AppConstants.ContactType

class TypeCountHolder(var type: ContactType, var count: Int? = -1)
