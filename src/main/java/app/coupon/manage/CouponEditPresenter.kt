/*
 * Builds GraphQL request bodies for editing a single coupon, sends them through the data manager
 * and hands the results back to the attached view. Each public action pairs one query-text
 * constant with a variables builder and wraps both into a {query, variables} JSON body. It then
 * subscribes on the io scheduler and delivers the response on the ui scheduler. Subscriptions go
 * into the CompositeDisposable passed to BasePresenter, so they can be disposed together. A
 * response carrying errors shows its first error message; otherwise the response goes to the
 * matching view callback, with flags or a field code saying what changed.
 */
package app.coupon.manage

import app.data.repository.AppDataManager
import app.attestation.rx.SchedulerProvider
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CouponEditPresenter<V : CouponEditResultView> @Inject
internal constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponEditView<V> {

    // GraphQL mutation text, where ${'$'} puts a literal dollar sign into the raw string because a
    // bare $ would start a Kotlin template. The mapper<safejs- ... -js> block is sent inside the
    // same query string, and its script reduces data to the coupon node, or to null when that node
    // is missing.
    private val deleteCouponQuery ="""mutation(${'$'}token: String!,${'$'}code: String! ){
  mutationWithAuth(token:${'$'}token){
    update{
      coupon(code:${'$'}code){
        deleteCoupon
        
      }
    }
  }
}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon : null ;
-js> """

    // Same shape as the delete mutation, but it calls update(isActive) on the coupon, and its
    // mapper keeps only the update result (the id) or null. The total-limit, user-limit and
    // minimum-cart mutations below follow this pattern with a different argument.
    private val updateActiveQuery ="""mutation(${'$'}token: String!,${'$'}code: String!,${'$'}isActive : Boolean){
  mutationWithAuth(token:${'$'}token){
    update{
      coupon(code:${'$'}code){
       update(isActive:${'$'}isActive){
        id
      }
        
      }
    }
  }
}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;
-js> """


    // Each $ variable declared here must match a key in its variables object: token, code and
    // totalLimit.
    private val totalLimitQuery ="""mutation (${'$'}token: String!,${'$'}code: String!,${'$'}totalLimit:Int,){
  mutationWithAuth(token: ${'$'}token) {
    update{
      coupon(code:${'$'}code) {
        update(totalLimit:${'$'}totalLimit){
          id
        }
      }
    }
  }
}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;
-js> """

    private val userLimitQuery ="""mutation (${'$'}token: String!,${'$'}code: String!,${'$'}userLimit:Int,){
  mutationWithAuth(token: ${'$'}token) {
    update{
      coupon(code:${'$'}code) {
        update(userLimit:${'$'}userLimit){
          id
        }
      }
    }
  }
}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;
-js> """

    // minimumCartValueAllowed is declared as Float, matching the Float? the presenter passes in.
    private val minCartQuery ="""mutation (${'$'}token: String!,${'$'}code: String!,${'$'}minimumCartValueAllowed:Float,){
  mutationWithAuth(token: ${'$'}token) {
    update{
      coupon(code:${'$'}code) {
        update(minimumCartValueAllowed:${'$'}minimumCartValueAllowed){
          id
        }
      }
    }
  }
}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;
-js> """

    // Reads one coupon under the authenticated user, plus the user's language. When the coupon
    // exists, the mapper replaces data with couponUsed(coupon, language) and sets createdBy to
    // "Created by " plus the creator's name, adding " (Self)" when the creator id equals
    // data.withAuth.user.id. It also copies amount, and discountType as type, from the raw coupon.
    // With no coupon, data becomes null. A creator X who is that user gives "Created by X (Self)".
    private val couponDetailsQuery ="""query (${'$'}token: String!,${'$'}code : String) {
  withAuth(token: ${'$'}token) {
    user{
      language
      coupon(code:${'$'}code){
          code
          amount
          discountType
          maxAmount
          couponType
          name
        totalLimit
        isActive
        userCount
        userLimit
        courseCount
        minimumCartValueAllowed
        startDateTime
        endDateTime
        isExhausted
        isApplicableToAllCourses
        redeemCount(state: SETTLED)
        createdBy {
           id
           name
        }
      }
    }
  }
}


mapper<safejs-
if (data.withAuth.user.coupon) {
const temp = data.withAuth.user.coupon;
  const postText = temp.createdBy.id === data.withAuth.user.id ? ' (Self)': '';
  data = couponUsed(data.withAuth.user.coupon, data.withAuth.user.language);
  data.createdBy = "Created by " + temp.createdBy.name + postText ;
  data.amount = temp.amount;
  data.type = temp.discountType
; } else {
    data = null;
  }
-js>"""


    // Each variables builder reads the access token anew, so the token current at request time is
    // used. Gson writes a null code or value as JSON null instead of leaving the key out. For
    // example, ("SAVE10", true) gives {token, code: "SAVE10", isActive: true}.
    private fun buildActiveVariables(id: String? , isActive : Boolean?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getAccessToken())
        variables.addProperty("code",id)
        variables.addProperty("isActive",isActive)
        return variables
    }

    private fun buildMinCartVariables(id: String? , minCartValue : Float?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getAccessToken())
        variables.addProperty("code",id)
        variables.addProperty("minimumCartValueAllowed",minCartValue)
        return variables
    }


    private fun buildTotalLimitVariables(id: String? , totalLimit : Int?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getAccessToken())
        variables.addProperty("code",id)
        variables.addProperty("totalLimit",totalLimit)
        return variables
    }


    private fun buildUserLimitVariables(id: String? , userCount : Int?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getAccessToken())
        variables.addProperty("code",id)
        variables.addProperty("userLimit",userCount)
        return variables
    }


    // Shared by fetch and delete, whose queries declare only token and code.
    private fun buildCodeVariables(code: String?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getAccessToken())
        variables.addProperty("code",code)
        return variables
    }

    // Every request builder produces {"query": text, "variables": object}. Each query constant
    // must stay paired with the builder that writes exactly the variable names that query
    // declares.
    private fun buildActiveRequest(id: String? , isActive : Boolean?): JsonObject {
        val body = JsonObject()
        body.addProperty("query", updateActiveQuery)
        body.add("variables",buildActiveVariables(id, isActive ))
        return body
    }


    private fun buildFetchRequest(code: String? ): JsonObject {
        val body = JsonObject()
        body.addProperty("query", couponDetailsQuery)
        body.add("variables",buildCodeVariables(code))
        return body
    }

    private fun buildDeleteRequest(code: String?): JsonObject {
        val body = JsonObject()
        body.addProperty("query", deleteCouponQuery)
        body.add("variables",buildCodeVariables(code))
        return body
    }

    private fun buildMinCartRequest(id: String? , minCartValue: Float?): JsonObject {
        val body = JsonObject()
        body.addProperty("query", minCartQuery)
        body.add("variables",buildMinCartVariables(id, minCartValue))
        return body
    }

    private fun buildTotalLimitRequest(id: String? , totalLimit : Int?): JsonObject {
        val body = JsonObject()
        body.addProperty("query", totalLimitQuery)
        body.add("variables",buildTotalLimitVariables(id, totalLimit ))
        return body
    }


    private fun buildUserLimitRequest(id: String? , userLimit : Int?): JsonObject {
        val body = JsonObject()
        body.addProperty("query", userLimitQuery)
        body.add("variables",buildUserLimitVariables(id, userLimit ))
        return body
    }



    // Sends the details query and forwards the mapped response to onCouponDetails. The error
    // callback is an empty lambda, so a failed request reaches neither showError nor the view.
    override fun fetchCouponDetails(code: String?) {
            getCompositeDisposable().add(getDataManager().queryAnnouncementCard(buildFetchRequest(code))
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe({
                    // When the response carries errors, only the first entry's message is shown
                    // and the success callback is skipped.
                    it?.errors?.let {
                        getView()?.showError(it[0].message)
                    } ?: run {
                        getView().onCouponDetails(it)
                    } }, {}))

    }

    // Reports isDeleted as false and echoes the requested isActive, because the mapped response
    // holds only the updated id.
    override fun updateCouponActive(code: String? , isActive: Boolean) {
        getCompositeDisposable().add(getDataManager().queryStudentCardsFeed(buildActiveRequest(code, isActive))
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({
                        it?.errors?.let {
                            getView()?.showError(it[0].message)
                        } ?: run {
            getView().onCouponUpdated(it, false, isActive) } }, {}))
    }

    // Reuses onCouponUpdated with isDeleted true, passing false as the active flag.
    override fun deleteCoupon(code: String?) {
        getCompositeDisposable().add(getDataManager().queryBatchCards(buildDeleteRequest(code))
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({
                        it?.errors?.let {
                            getView()?.showError(it[0].message)
                        } ?: run {
                getView().onCouponUpdated(it, true, false) } }, {}))
    }

    // Field code 0 tells onFieldUpdated the minimum cart value changed; total limit uses 1 and
    // user limit uses 2.
    override fun updateMinimumCartValue(code: String? , minCartValue: Float?) {
        getCompositeDisposable().add(getDataManager().queryProfileCards(buildMinCartRequest(code, minCartValue))
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({
                        it?.errors?.let {
                            getView()?.showError(it[0].message)
                        } ?: run {
            getView().onFieldUpdated(it,0) } }, {}))
    }



    // Reported to the view with field code 1.
    override fun updateTotalLimit(code: String? , totalLimit: Int?) {
        getCompositeDisposable().add(getDataManager().queryCardsFeed(buildTotalLimitRequest(code,totalLimit))
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({
                        it?.errors?.let {
                            getView()?.showError(it[0].message)
                        } ?: run {
                getView().onFieldUpdated(it,1) } }, {}))
    }



    // Reported to the view with field code 2.
    override fun updateUserLimit(code: String? , userLimit: Int?) {
        getCompositeDisposable().add(getDataManager().queryCourseCards(buildUserLimitRequest(code,userLimit))
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({
                        it?.errors?.let {
                            getView()?.showError(it[0].message)
                        } ?: run {
                getView().onFieldUpdated(it,2) } }, {}))
    }

}
