/*
 * Callback contract for reporting a selected gateway method or requesting a retry.
 */
package app.wellenia.fragment

import co.classplus.app.data.model.bundlerecommendation.GatewayMethodModel

interface GatewayMethodListener {
    fun onGatewayMethodSelected(model: GatewayMethodModel)
    fun onRetry()
}
