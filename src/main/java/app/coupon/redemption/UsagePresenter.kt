/*
 * Pages through settled coupon redemptions by sending a GraphQL query through the data manager and
 * passing each response to the attached view. The offset, page size and the loading and more-pages
 * flags are shared between the request builder and the response handler. loadRedemptions builds a
 * request from the current offset, runs it on the io scheduler and handles the result on the ui
 * scheduler. It moves the offset forward only after a full page arrives, and callers can check
 * isLoading and hasMorePages before asking for the next page.
 */
package app.coupon.redemption

import app.data.repository.AppDataManager
import app.attestation.rx.SchedulerProvider
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class UsagePresenter<V : UsageResultView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager,
    schedulerProvider, compositeDisposable),UsageView<V> {

    /**
     * The query returns only SETTLED redemptions, filtered by coupon code and windowed by limit
     * and offset. The mapper block at the end travels inside the query string and turns a missing
     * redeems list into null redeems with a total of 0.
     */
    private val redemptionQuery ="""query (${'$'}token: String!,${'$'}couponCode :String,${'$'}limit:Int,${'$'}offset:Int) {
  withAuth(token: ${'$'}token) {
    user{
      redeems(couponCode:${'$'}couponCode,limit:${'$'}limit,offset:${'$'}offset, state: SETTLED){
        id
      
        discountAmount
        initialAmount
        discountedAmount
        redeemedAt
        user{
          id
          name
          mobile
          imageUrl
        }
        coupon{
          id
          name
          code
          redeemCount(state: SETTLED)
        }
        courses{
          id
          name
          price
        }
      }
    }
  }
}
mapper<safejs-
if(!data.withAuth.user.redeems){
return {data:{redeems:null,redeems_total:0}} }
return {data: {redeems: data.withAuth.user.redeems,redeems_total:data.redeems_total}} -js>
}"""

    /**
     * This grows by pageSize after each full page, so after two full pages of 20 the next request
     * starts at 40.
     */
    private var offset = 0
    private var pageSize : Int = 20
    private var hasMorePages = true
    private var isLoading = false
    private var requestCount : Int = 0

    /**
     * The request reads the current offset, so any reset must happen before this is called.
     */
    private fun buildRedemptionRequest(couponCode: String?) : JsonObject {
        val body = JsonObject()
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getAccessToken())
        variables.addProperty("offset", offset)
        variables.addProperty("limit", pageSize)
        variables.addProperty("couponCode", couponCode)
        body.add("variables", variables)
        body.addProperty("query", redemptionQuery)
        return body
    }

    private fun resetPaging() {
        this.offset = 0
        this.hasMorePages = true
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun hasMorePages(): Boolean {
        return hasMorePages
    }

    private fun setRequestCount(count: Int) {
        requestCount = count
    }

    private fun setHasMorePages(flag: Boolean) {
        this.hasMorePages = flag
    }

    private fun setLoading(flag: Boolean) {
        this.isLoading = flag
    }

    /**
     * Passing true for paging starts again at offset 0, and the reset runs before the request is
     * built.
     */
    override fun loadRedemptions(paging: Boolean, couponCode : String?) {
        if(!isViewAttached()) return
        getView()?.showLoading()
        setLoading(true)
        if(paging){
            resetPaging()
        }
        getCompositeDisposable().add(getDataManager().queryCouponRedemption(buildRedemptionRequest(couponCode))
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({
                setRequestCount(1)
                if(isViewAttached()) {
                    getView()?.hideLoading()
                    // GraphQL errors take precedence over any data, and the view is shown only the
                    // first error's message.
                    it?.errors?.let {
                        setLoading(false)
                        getView()?.showError(it[0].message)
                    } ?: kotlin.run {
                        setLoading(false)
                        it?.data?.redeems?.let { redeems ->
                            // A page shorter than pageSize is the last one
                            if(redeems.size < pageSize){
                                setHasMorePages(false)
                            }
                            else{
                                setHasMorePages(true)
                                // For example, 20 rows at offset 0 move the offset to 20, while 7
                                // rows end paging and leave the offset where it was.
                                offset += pageSize
                            }
                        }
                        // The view still gets the response when redeems is null, and the paging
                        // flags stay unchanged in that case.
                        getView()?.onRedemptionsLoaded(paging, it)
                    }
                }
            },{
                // Loading is cleared before the attachment check, so isLoading cannot stay true
                // after the view detaches.
                setLoading(false)
                if(isViewAttached()) {
                    getView()?.hideLoading()
                    getView()?.showError(it.message ?: it.toString())
                }
            }))

    }

}
