/*
 * Presenter for a course overview screen: each public action builds a request, sends it through
 * dataManager on the io scheduler and delivers the result or error to the attached view on the ui
 * scheduler, with every subscription held in compositeDisposable. Coupon features use GraphQL
 * query and mutation strings kept in fields, each ending in a JavaScript mapper block that
 * reshapes the response before it comes back. The builder methods wrap one of those strings with a
 * variables object that carries the auth token. Paged loads of upcoming classes and of coupons
 * share one offset, hasMore and loading state, so a reset from either restarts at offset 0.
 * Failures sent to handleApiError carry a Bundle and a tag, which onRetry reads to replay the same
 * request.
 */
package app.course.overview2

import android.os.Bundle
import app.attestation.AppConstants
import app.attestation.Logger2
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.data.repository.content.ContentItem
import app.ui.common.utils.ViewUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.infty.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Generic over the view type so subtypes of CourseOverviewView can be driven by it; the loading
 * and paging overrides further down come from the two presenter supertypes.
 */
class CourseOverviewPresenter<V : CourseOverviewView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BasePresenter2<V> {

    /**
     * Index of the next item to request; buildCouponsVariables sends it as the offset variable and
     * loadUpcoming passes it as the offset argument, and it advances by pageSize only after a full
     * page arrives.
     */
    private var offset = 0
    /**
     * Starts true, becomes false once a page shorter than pageSize comes back, and is set true
     * again by resetPaging.
     */
    private var hasMore = true
    /**
     * True while a paged request is in flight; set before the request is sent and cleared first
     * thing in both callbacks, even when the view has detached.
     */
    private var loading = false

    /**
     * Items per page and also the full-page threshold. Example: a reply of 20 items moves offset
     * from 0 to 20 and keeps hasMore true; a reply of 7 leaves offset at 20 and sets hasMore
     * false.
     */
    private val pageSize = 20

    /**
     * Overview query on the student side: it fetches price fields, a one-item probe aliased
     * hashCoupons that shows whether any coupon exists, the hidden-coupon count and CLAIMED
     * redemptions. The mapper takes the first redemption's coupon as a one-element array (or null)
     * and passes it to courseOverview. When a redemption id exists, the mapper writes it onto
     * data.label and onto the first coupon entry.
     */
    private var courseOverviewQuery =
        "query (\$token: String!, \$courseId:String!, \$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n" +
                " withAuth(token:\$token) {\n" +
                "user {\n" +
                "   region\n" +
                "   language\n" +
                "  coursePrice(courseIds: [\$courseId], primaryCourseId: \$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n" +
                "   id\n" +
                "   handlingFactor\n" +
                "   ifFeeHandledByTutor\n" +
                "   redeemableAmount\n" +
                "   discount\n" +
                "   price\n" +
                "   name\n" +
                "   taxGSTValue\n" +
                "   igst\n" +
                "   isTaxEnabled\n" +
                "  }\n" +
                "  student{\n" +
                "     hashCoupons : coupons(limit:1,offset: 0){\n" +
                "       id\n" +
                "      }\n" +
                "      inVisibleCouponCount(courseId: \$courseId)\n" +
                "   }\n" +
                "  redeems(courseIds: [\$courseId], state: CLAIMED){ \n" +
                "    id\n" +
                "   coupon{\n" +
                "     id\n" +
                "     code\n" +
                "     name\n" +
                "     amount\n" +
                "     discountType\n" +
                "     couponType\n" +
                "     maxAmount\n" +
                "     totalLimit\n" +
                "     userLimit\n" +
                "     startDateTime\n" +
                "     endDateTime\n" +
                "     courseIds\n" +
                "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
                "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
                "     isApplicableToAllCourses\n" +
                "    }\n" +
                "   }\n" +
                " }}}\n" +
                "mapper<safejs-  \n" +
                "const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\n" +
                "const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;\n" +
                "const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;\n" +
                "const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;\n" +
                "data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, inVisibleCouponCount, data.withAuth.user.region, data.withAuth.user.language);\n" +
                "if (redeemId) {\n" +
                "data.label.redeemId = redeemId ;\n" +
                "data.coupons[0].coupon.redeemId = redeemId }\n" +
                "-js>\n"

    /**
     * Tutor-side paged coupon list for one course, with limit and offset supplied by
     * buildCouponsVariables. The mapper reads the total from a key built from the tutor id, e.g.
     * tutor id 5 reads data["tutor_5_coupons_total"]. It passes that total to courseOverview and
     * copies it onto data.totalCount when a result comes back.
     */
    private var couponsQuery =
        "query (\$token: String!, \$limit: Int, \$offset: Int ,\$courseId:String!) {\n" +
                " withAuth(token:\$token) {\n" +
                "user {\n" +
                "   region\n" +
                "   language\n" +
                "  coursePrice(courseIds : [\$courseId], primaryCourseId:\"\", isBundlingCourse: false){\n" +
                "   name\n" +
                "   id\n" +
                "   ifFeeHandledByTutor\n" +
                "   handlingFactor\n" +
                "   redeemableAmount\n" +
                "   discount\n" +
                "   price\n" +
                "   taxGSTValue\n" +
                "   igst\n" +
                "   isTaxEnabled\n" +
                "  }\n" +
                "  tutor {\n" +
                "   id\n" +
                "   hashCoupons : coupons(limit:1, offset:0){\n" +
                "    id \n" +
                "   }\n" +
                "   coupons(limit:\$limit, offset:\$offset, courseIds:[\$courseId]) {\n" +
                "     id\n" +
                "     code\n" +
                "     name\n" +
                "     amount\n" +
                "     discountType\n" +
                "     couponType\n" +
                "     maxAmount\n" +
                "     totalLimit\n" +
                "     userLimit\n" +
                "     startDateTime\n" +
                "     endDateTime\n" +
                "     courseIds\n" +
                "     isApplicableToAllCourses\n" +
                "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
                "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
                "}}}}}\n" +
                "mapper<safejs-  \n" +
                "if (data) {\n" +
                "const hashCoupon = data.withAuth.user.tutor.hashCoupons.length > 0;\n" +
                "const totalCount = data[\"tutor_\"+data.withAuth.user.tutor.id+\"_coupons_total\"]\n" +
                "data = courseOverview(data.withAuth.user.tutor.coupons, data.withAuth.user.coursePrice, totalCount, false, hashCoupon,\"primaryCourseId\", 0, data.withAuth.user.region, data.withAuth.user.language);\n" +
                "if (data) {\n" +
                "data.totalCount = totalCount; }}\n" +
                "-js>\n"

    /**
     * Student-side paged coupon list plus the first CLAIMED redemption. With no redemption, the
     * mapper substitutes an object whose coupon and id are null, so couponApplyAndRemove still
     * gets both arguments. The total comes from the student_<id>_coupons_total key and is stored
     * on the result together with the hidden-coupon count.
     */
    private var studentCouponsQuery =
        "query (\$token: String!, \$limit: Int, \$offset: Int ,\$courseId:String) {\n" +
                " withAuth(token:\$token) {\n" +
                "user {\n" +
                "   region\n" +
                "   language\n" +
                "  id\n" +
                "  student {\n" +
                "   id\n" +
                "   inVisibleCouponCount(courseId: \$courseId)\n" +
                "   coupons(limit:\$limit, offset:\$offset, courseIds:[\$courseId]) {\n" +
                "     id\n" +
                "     code\n" +
                "     name\n" +
                "     amount\n" +
                "     discountType\n" +
                "     couponType\n" +
                "     maxAmount\n" +
                "     totalLimit\n" +
                "     startDateTime\n" +
                "     endDateTime\n" +
                "     courseIds\n" +
                "     isApplicableToAllCourses\n" +
                "}}\n" +
                "  redeems(courseIds:[\$courseId], state: CLAIMED){ \n" +
                "   id\n" +
                "   coupon{\n" +
                "     id\n" +
                "     code\n" +
                "     name\n" +
                "     amount\n" +
                "     discountType\n" +
                "     couponType\n" +
                "     maxAmount\n" +
                "     totalLimit\n" +
                "     startDateTime\n" +
                "     endDateTime\n" +
                "     courseIds\n" +
                "     isApplicableToAllCourses\n" +
                "    }\n" +
                "}}}}\n" +
                "mapper<safejs-  \n" +
                "const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;\n" +
                "const redeems = data.withAuth.user.redeems &&  data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0] : {coupon: null, id: null};\n" +
                "const totalCount = data[\"student_\"+data.withAuth.user.student.id+\"_coupons_total\"];\n" +
                "data = couponApplyAndRemove(data.withAuth.user.student.coupons, redeems.coupon, redeems.id, totalCount, data.withAuth.user.region, 0, data.withAuth.user.language);\n" +
                "if (data) {\n" +
                "data.totalCount = totalCount;data.inVisibleCouponCount = inVisibleCouponCount; }\n" +
                "-js>\n"

    /**
     * Redeems a coupon code for one course; redemptionId is sent only when
     * buildApplyCouponVariables adds it. The mapper yields the redeem result holding its id, or
     * null when the coupon field is empty.
     */
    private var applyCouponMutation =
        "mutation(\$token: String!,\$code: String!, \$courseId: String, \$redeemId: String){\n" +
                "  mutationWithAuth(token:\$token){\n" +
                "    update{\n" +
                "      coupon(code:\$code){\n" +
                "        redeem(courseIds:[\$courseId],redemptionId: \$redeemId, isBundlingCourse: false){\n" +
                "        id\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}}\n" +
                "mapper<safejs-\n" +
                "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.redeem : null  ;\n" +
                "-js>"

    /**
     * Reverses a redemption by code and redemption id, with a fixed reason string. The mapper
     * returns the reverse result's id and state, or null when no coupon is resolved.
     */
    private var reverseRedeemMutation =
        "mutation(\$token: String!,\$code: String!,\$redemptionId: String){\n" +
                "  mutationWithAuth(token:\$token){\n" +
                "    update {\n" +
                "      coupon(code:\$code){\n" +
                "        reverse(reason: \"Reverse by Android user\", redemptionId :\$redemptionId) {\n" +
                "        id\n" +
                "        state\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}}\n" +
                "mapper<safejs-\n" +
                "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.reverse : null  ;\n" +
                "-js>"

    /**
     * Fetches the best coupon for the given course ids. The mapper returns {data:null} if any
     * level from data down to optimumCoupon is missing. Otherwise it lifts optimumCoupon to the
     * top of data and deletes withAuth, leaving optimumCoupon as the only field the caller sees.
     */
    private var optimumCouponQuery =
        "query (\$token: String!, \$courseIds: [String]!) {\n" +
                "  withAuth(token: \$token) {\n" +
                "    user {\n" +
                "      id\n" +
                "      student {\n" +
                "        id\n" +
                "        coupons(courseIds: \$courseIds) {\n" +
                "          name\n" +
                "          code\n" +
                "        }\n" +
                "        optimumCoupon(courseIds: \$courseIds) {\n" +
                "          coupon {\n" +
                "            code\n" +
                "            name\n" +
                "          }\n" +
                "          maxDiscount\n" +
                "          hasCoupon\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "mapper<safejs-\n" +
                "if(!(data && data.withAuth && data.withAuth.user && data.withAuth.user.student\n" +
                "&& data.withAuth.user.student.optimumCoupon)){\n" +
                "  return {data:null};\n" +
                "}\n" +
                "data.optimumCoupon = data.withAuth.user.student.optimumCoupon;\n" +
                "delete data.withAuth\n" +
                "-js>"


    /**
     * Fetches a course list from the given url and hands it to the view together with the
     * unchanged courseId; the error callback ends without any view update.
     */
    override fun loadCourseList(courseId: Int, url: String) {
        compositeDisposable.add(dataManager.getCoursesByUrl(dataManager.authToken, url)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe({ model ->
            if (!isViewAttached) {
                return@subscribe
            }
            view.showCourseList(courseId, model.courseList)
        }, { throwable ->
            if (!isViewAttached) {
                return@subscribe
            }
        }))
    }

    /**
     * Sends the like status for a course, then shows the server message and, when the reply
     * carries data, the status from that reply.
     */
    override fun setLikeStatus(courseId: Int, status: Int) {
        if (!isViewAttached) {
            return
        }
        compositeDisposable.add(dataManager.updateCourseLike(dataManager.authToken, buildLikeParams(courseId, status))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe({ model ->
                if (!isViewAttached) {
                    return@subscribe
                }
                view.showMessage(model.message)
                model.data?.let {
                    // This local shadows the parameter: the view gets the status the server
                    // returned, not the one that was sent.
                    val status = it.status
                    view.updateLikeStatus(status)
                }
            }, { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
            }))
    }

    /**
     * Adds the course to the library, using the payload from buildUpcomingParams (course id plus a
     * YES status).
     */
    override fun addCourseToLibrary(courseId: Int) {
        compositeDisposable.add(dataManager.addCourseToLibrary(dataManager.authToken, buildUpcomingParams(courseId))
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                if (!isViewAttached) {
                    return@subscribe
                }
                view.showCourseAdded()
            }, { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                view.hideProgress()
                // The bundle carries the course id so onRetry can call addCourseToLibrary again
                // under the API_ADD_COURSE_TO_LIBRARY tag.
                val bundle = Bundle()
                bundle.putInt(PARAM_COURSE_ID, courseId)
                handleApiError(throwable as? RetrofitException, bundle, API_ADD_COURSE_TO_LIBRARY)
            })
        )
    }

    /**
     * Loads the course overview; showLoading here is paired with hideProgress in both callbacks.
     */
    override fun loadOverview(courseId: Int, toStoreEvent: Boolean, fromSearch: Int?) {
        if (!isViewAttached) {
            return
        }
        view.showLoading()
        compositeDisposable.add(dataManager.getOnlineBatchOverview(dataManager.authToken, courseId, toStoreEvent, fromSearch)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                if (!isViewAttached) {
                    return@subscribe
                }
                view.hideProgress()

                // The stored overview states are read when the result is delivered and passed to
                // the view along with the model.
                val states = dataManager.overviewStates
                view.showOverview(model.overviewModel, states)
            }, { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                view.hideProgress()
                val retrofitException = throwable as? RetrofitException
                // A 406 reply shows the server's message as an alert and skips the generic handler
                // and its retry bundle. Any other failure goes to handleApiError, including a
                // non-Retrofit throwable, which arrives as null after the safe cast.
                if (retrofitException != null && retrofitException.statusCode == 406) {
                    view.showAlert((throwable as RetrofitException).errorMessage)
                } else {
                    val bundle = Bundle()
                    bundle.putInt(PARAM_COURSE_ID, courseId)
                    handleApiError(retrofitException, bundle, API_GET_OVERVIEW)
                }
            })
        )
    }

    /**
     * Requests a live session for sessionId: a logged-in student uses the student endpoint and
     * everyone else the scheduled endpoint. Both branches send the same payload, handle results
     * the same way and pass the scheduled flag to the view unchanged.
     */
    override fun fetchAgoraSession(sessionId: Int, scheduled: Boolean) {
        if (isStudentLoggedIn) {
            compositeDisposable.add(dataManager.createStudentLiveSession(dataManager.authToken, buildLiveSessionParams(sessionId))
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // A reply without data leaves the view untouched.
                    model.data?.let {
                        view.showLiveSession(it, scheduled)
                    }

                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    val retrofitException = (throwable as? RetrofitException)
                    // A 406 shows the server message and returns before any retry bundle is built.
                    if (retrofitException != null && retrofitException.statusCode == 406) {
                        view.showAlert((throwable as RetrofitException).errorMessage)
                        return@subscribe
                    }
                    // Session id and scheduled flag are saved so onRetry can replay this call
                    // under GET_AGORA_SESSION.
                    val bundle = Bundle()
                    bundle.putInt(PARAM_SESSION_ID, sessionId)
                    bundle.putBoolean(PARAM_SESSION_SCD, scheduled)
                    handleApiError(retrofitException, bundle, GET_AGORA_SESSION)
                })
            )
        } else {
            // Same flow as the student branch, sent through the scheduled-session call.
            compositeDisposable.add(dataManager.createScheduledLiveSession(dataManager.authToken, buildLiveSessionParams(sessionId))
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    model.data?.let {
                        view.showLiveSession(it, scheduled)
                    }

                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    val retrofitException = (throwable as? RetrofitException)
                    if (retrofitException != null && retrofitException.statusCode == 406) {
                        view.showAlert(retrofitException.errorMessage)
                        return@subscribe
                    }
                    val bundle = Bundle()
                    bundle.putInt(PARAM_SESSION_ID, sessionId)
                    bundle.putBoolean(PARAM_SESSION_SCD, scheduled)
                    handleApiError(retrofitException, bundle, GET_AGORA_SESSION)
                })
            )
        }
    }

    /**
     * Loads one page of upcoming live classes for a tutor. With reset true, the offset goes back
     * to 0 before the request, and reset is passed to the view along with the list.
     */
    override fun loadUpcoming(reset: Boolean, tutorId: Int, domainFlag: Boolean?) {
        if (!isViewAttached) {
            return
        }
        setLoading(true)
        if (reset) {
            resetPaging()
        }
        // offset is read here, after any reset, so a reset load always asks for the first page.
        compositeDisposable.add(dataManager.getUpcomingLiveClasses(dataManager.authToken, tutorId,
            ViewUtils.unwrap(domainFlag), pageSize, offset)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                setLoading(false)
                // The loading flag was cleared just before this check, so it is reset even when
                // the view is gone.
                if (!isViewAttached) {
                    return@subscribe
                }
                // A null model, data model or list skips both the paging update and the view call,
                // leaving hasMore as it was.
                model?.upcomingDataModel?.let { upcomingDataModel ->
                    upcomingDataModel.upcomingLiveModelList?.let { list ->
                        if (list.size < pageSize) {
                            // Short page: no more data, and offset stays put. Full page: offset
                            // moves forward by pageSize, e.g. from 40 to 60.
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += pageSize
                        }
                        view.showUpcomingLives(reset, list)
                    }
                }
            }, { throwable ->
                setLoading(false)
                if (!isViewAttached) {
                    return@subscribe
                }
                val retrofitException = throwable as? RetrofitException
                // Non-Retrofit errors and missing messages reach the view as an empty string.
                val message = retrofitException?.errorMessage ?: ""
                view.showErrorMessage(message)
            }))
    }

    /**
     * Fetches the optimum coupon for the course and passes the mapped model straight to the view;
     * failures are ignored. The query text is attached only for students (see
     * buildOptimumCouponBody).
     */
    override fun loadMaxDiscount(couponCourseId: Int) {
        if (!isViewAttached) {
            return
        }
        compositeDisposable.add(dataManager.queryMaxDiscountCoupon(buildOptimumCouponBody(couponCourseId))
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                view.showMaxDiscount(model)
            }, { }))
    }

    /**
     * Loads one page of coupons for the course, using the tutor or student query chosen by
     * buildCouponsBody.
     */
    override fun loadCoupons(reset: Boolean, courseId: Int) {
        if (!isViewAttached) {
            return
        }
        setLoading(true)
        // The reset has to happen before buildCouponsBody, because buildCouponsVariables reads
        // offset when the body is built.
        if (reset) {
            resetPaging()
        }
        compositeDisposable.add(dataManager.queryCourseCoupons(buildCouponsBody(courseId))
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                setLoading(false)
                if (!isViewAttached) {
                    return@subscribe
                }
                // GraphQL errors end the load before the paging state changes, and only the first
                // error's message is looked at.
                model?.errors?.let { errors ->
                    var message = errors[0].message

                    // A null message becomes the text "null", so a missing message and a literal
                    // "null" in any letter case both stay unshown.
                    if (message == null)
                        message = "null"

                    if (!message.equals("null", ignoreCase = true)) {
                        view.showMessage(message)
                    }
                    return@subscribe
                }

                // Paging moves only when the list is present, but the view receives the model
                // either way.
                model?.data?.couponsList?.let { list ->
                    if (list.size < pageSize) {
                        setHasMore(false)
                    } else {
                        setHasMore(true)
                        offset += pageSize
                    }
                }

                view.showPagedCoupons(reset, model)
            }, { throwable ->
                setLoading(false)
                if (!isViewAttached) {
                    return@subscribe
                }
                // Network failures show a generic localized message rather than the server's text.
                view.showErrorMessage(ClassplusApplication.context.getString(R.string.something_went_wrong))
            }))
    }

    /**
     * Loads the overview coupon state for a course through courseOverviewQuery, with the same id
     * serving as both courseId and primaryCourseId. It is not paged and leaves offset and loading
     * untouched.
     */
    override fun loadCouponsForCourse(couponCourseId: Int) {
        if (!isViewAttached) {
            return
        }
        compositeDisposable.add(dataManager.queryCourseCoupons(buildOverviewBody(couponCourseId))
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                if (!isViewAttached) {
                    return@subscribe
                }
                // Same error filtering as loadCoupons: the first message is shown unless it is
                // null or reads "null".
                model?.errors?.let { errors ->
                    var message = errors[0].message

                    if (message == null)
                        message = "null"

                    if (!message.equals("null", ignoreCase = true)) {
                        view.showMessage(message)
                    }
                    return@subscribe
                }

                view.showCoupons(model)
            }, { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                // Non-Retrofit failures pass a null message to the view.
                val retrofitException = throwable as? RetrofitException
                view.showMessage(retrofitException?.errorMessage)
            }))
    }

    /**
     * Applies a coupon code to a course, optionally reusing an existing redemption id. On success,
     * the view gets the code and the redemption id from the mapper result, or null if the mapper
     * returned null.
     */
    override fun applyCoupon(code: String, courseId: Int, redeemId: String?) {
        if (!isViewAttached) {
            return
        }
        view.showLoading()
        compositeDisposable.add(dataManager.queryCouponApply(buildApplyCouponBody(courseId, code, redeemId))
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                if (!isViewAttached) {
                    return@subscribe
                }
                view.hideProgress()

                // Unlike the coupon list loads, this shows the first error message without any
                // filtering.
                model?.errors?.let { errors ->
                    view.showMessage(errors[0].message)
                    return@subscribe
                }
                view.onCouponApplied(code, model?.data?.id)
            }, { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                view.hideProgress()
                val retrofitException = throwable as? RetrofitException
                view.showMessage(retrofitException?.errorMessage)
            }))
    }

    /**
     * Although it shares the queryCouponApply call, the body carries reverseRedeemMutation. So
     * this undoes the redemption identified by redeemId and reports the outcome through
     * onCouponRemoved.
     */
    override fun redeemCoupon(code: String, redeemId: String) {
        if (!isViewAttached) {
            return
        }
        view.showLoading()
        compositeDisposable.add(dataManager.queryCouponApply(buildRedeemBody(redeemId, code))
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                if (!isViewAttached) {
                    return@subscribe
                }
                view.hideProgress()

                model?.errors?.let { errors ->
                    view.showMessage(errors[0].message)
                    return@subscribe
                }
                view.onCouponRemoved(code, model?.data?.id)
            }, { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                view.hideProgress()
                val retrofitException = throwable as? RetrofitException
                view.showMessage(retrofitException?.errorMessage)
            }))
    }

    /**
     * Replays a failed call from the bundle its error handler saved: the tag picks the call, and
     * an unknown or null tag does nothing. Every known tag needs a non-null bundle.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            GET_AGORA_SESSION -> fetchAgoraSession(
                bundle!!.getInt(PARAM_SESSION_ID),
                bundle.getBoolean(PARAM_SESSION_SCD)
            )
            // PARAM_TO_STORE_EVENT falls back to false when the bundle does not hold it.
            API_GET_OVERVIEW -> loadOverview(
                bundle!!.getInt(PARAM_COURSE_ID),
                bundle.getBoolean(PARAM_TO_STORE_EVENT, false)
            )
            API_ADD_COURSE_TO_LIBRARY -> addCourseToLibrary(bundle!!.getInt(PARAM_COURSE_ID))
        }
    }

    /**
     * Reports the in-flight flag managed through setLoading.
     */
    override fun isLoading(): Boolean {
        return loading;
    }

    override fun setLoading(isLoading: Boolean) {
        this.loading = isLoading;
    }

    /**
     * Written after each paged reply and by resetPaging.
     */
    override fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore;
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    /**
     * Restarts paging at the first page. Upcoming and coupon loads share this state, so a reset
     * from either clears the progress of both.
     */
    fun resetPaging() {
        offset = 0;
        setHasMore(true);
    }

    /**
     * Converts a content model into a ContentItem for local storage; the item starts as a video
     * and switches to a document when a folder id is given.
     */
    fun mapToContentItem(it: ContentBaseModel, courseId: Int, folderId: String?): ContentItem {
        // Parses the duration text; any exception during parsing falls back to the model's
        // millisecond value.
        val duration = try {
            Logger2.parseDuration(it.duration)
        } catch (e: Exception) {
            it.durationInMiliSecond
        }

        // Constructor arguments are positional; status defaults to -1 when the model has none.
        val contentItem = ContentItem(
            it.id.toString(),
            it.name,
            it.description,
            it.status ?: -1,
            AppConstants.ContentTypeValue.VIDEO.value.toString(),
            it.url,
            courseId,
            it.vidKey,
            duration,
            it.courseName
        )
        contentItem.host = it.host
        contentItem.lastSeek = it.lastSeek
        // videoCountAvailable defaults to -1 when missing.
        contentItem.videoCountAvailable = it.videoCountAvailable ?: -1
        contentItem.videoDurationAvailable = it.videoDurationAvailable
        contentItem.videoMaxDuration = it.videoMaxDuration
        contentItem.videoMaxCount = it.videoMaxCount
        // Each flag is 0 only when its limit equals -1 and 1 otherwise, e.g. videoMaxCount 3 gives
        // 1 and -1 gives 0.
        contentItem.videoMaxCountFlag = if (it.videoMaxCount != -1) 1 else 0
        contentItem.videoMaxDurationFlag = if (it.videoMaxDuration != -1L) 1 else 0

        contentItem.securedDownloads = it.securedDownloads
        // Progress and download fields start at -1, as a number or as the string "-1" depending on
        // the field's type.
        contentItem.completedPercent = -1
        contentItem.completedTime = -1
        contentItem.lastWatchedPosition = "-1"
        contentItem.lastWatchedTime = "-1"
        contentItem.downloadStatus = "-1"
        contentItem.downloadProgress = "-1"

        // With a folder id, the item is stored as a document in that folder and keeps the
        // outside-app PDF download setting; without one, it stays a video and no folder is set
        // here.
        if (folderId != null) {
            contentItem.folderId = folderId
            contentItem.contentType = AppConstants.ContentTypeValue.DOCUMENT.value.toString()
            contentItem.allowOutsidePdfDownload = it.isAllowOutSideAppPdfDownload
        }

        return contentItem
    }

    /**
     * Maps the content and stores it through dataManager in one step.
     */
    override fun saveContent(contentBaseModel: ContentBaseModel, courseId: Int, folderId: String?) {
        dataManager.insertContentItem(mapToContentItem(contentBaseModel, courseId, folderId))
    }

    /**
     * Returns the stored status for the content id from dataManager.
     */
    override fun getStoredValue(id: String): Int {
        return dataManager.getContentStatus(id)
    }

    /**
     * Removes the stored content with this id through dataManager.removeContent.
     */
    override fun setAuthId(id: String) {
        dataManager.removeContent(id)
    }

    /**
     * Payload for addCourseToLibrary: the course id plus the YES value of YesNoStatus.
     */
    fun buildUpcomingParams(courseId: Int): JsonObject {
        val payload = JsonObject()
        payload.addProperty("courseId", courseId)
        payload.addProperty("status", AppConstants.YesNoStatus.YES.value)
        return payload
    }

    /**
     * Payload for both live-session endpoints; only the session id is sent.
     */
    fun buildLiveSessionParams(sessionId: Int): JsonObject {
        val payload = JsonObject()
        payload.addProperty("liveSessionId", sessionId)
        return payload
    }

    fun buildLikeParams(courseId: Int, status: Int): JsonObject {
        val paramsObj = JsonObject()
        paramsObj.addProperty("courseId", courseId)
        paramsObj.addProperty("status", status)

        return paramsObj
    }

    /**
     * Wraps applyCouponMutation and its variables into a {query, variables} request body.
     */
    fun buildApplyCouponBody(courseId: Int, code: String, redeemId: String?): JsonObject {
        val body = JsonObject()
        body.addProperty("query", applyCouponMutation)
        body.add("variables", buildApplyCouponVariables(courseId, code, redeemId))
        return body
    }

    /**
     * courseId is sent as a string because the mutation declares it as String.
     */
    fun buildApplyCouponVariables(courseId: Int, code: String, redeemId: String?): JsonObject {
        val variableElement = JsonObject()
        variableElement.addProperty("token", dataManager.authToken)
        variableElement.addProperty("courseId", courseId.toString())
        variableElement.addProperty("code", code)
        // A null, empty or whitespace-only redeemId is left out (e.g. " " adds nothing), so the
        // mutation gets no redemptionId.
        if (redeemId != null && !redeemId.trim().isBlank())
            variableElement.addProperty("redeemId", redeemId)
        return variableElement
    }

    fun buildRedeemBody(redemptionId: String, code: String): JsonObject {
        val body = JsonObject()
        body.addProperty("query", reverseRedeemMutation)
        body.add("variables", buildRedeemVariables(redemptionId, code))
        return body
    }

    /**
     * All three values are always present; redemptionId cannot be null because of its parameter
     * type.
     */
    fun buildRedeemVariables(redemptionId: String, code: String): JsonObject {
        val variableElement = JsonObject()
        variableElement.addProperty("token", dataManager.authToken)
        variableElement.addProperty("redemptionId", redemptionId)
        variableElement.addProperty("code", code)
        return variableElement
    }

    /**
     * Picks the coupon query by role, checked in order: tutors get couponsQuery, students get
     * studentCouponsQuery. If neither check is true, the body holds only variables.
     */
    fun buildCouponsBody(courseId: Int): JsonObject {
        val body = JsonObject()
        if (isTutorLoggedIn)
            body.addProperty("query", couponsQuery)
        else if (isStudentLoggedIn)
            body.addProperty("query", studentCouponsQuery)
        body.add("variables", buildCouponsVariables(courseId))
        return body
    }

    /**
     * Limit and offset come from the paging fields at call time, e.g. after two full pages the
     * offset is 40.
     */
    fun buildCouponsVariables(courseId: Int): JsonObject {
        val variableElement = JsonObject()
        variableElement.addProperty("token", dataManager.authToken)
        variableElement.addProperty("limit", pageSize)
        variableElement.addProperty("offset", offset)
        variableElement.addProperty("courseId", courseId.toString())
        return variableElement
    }

    /**
     * Attaches optimumCouponQuery only for students; otherwise the body holds just the variables.
     */
    fun buildOptimumCouponBody(courseId: Int): JsonObject {
        val body = JsonObject()
        if (isStudentLoggedIn)
            body.addProperty("query", optimumCouponQuery)
        body.add("variables", buildOptimumCouponVariables(courseId))
        return body
    }

    /**
     * courseIds is a one-element JSON array holding the id as a string, e.g. 12 becomes ["12"], to
     * match the [String]! variable.
     */
    fun buildOptimumCouponVariables(courseId: Int): JsonObject {
        val variableElement = JsonObject()
        variableElement.addProperty("token", dataManager.authToken)
        val array = JsonArray()
        array.add(courseId.toString())
        variableElement.add("courseIds", array)
        return variableElement
    }


    /**
     * Request body for courseOverviewQuery, used by loadCouponsForCourse.
     */
    fun buildOverviewBody(courseId: Int): JsonObject {
        val body = JsonObject()
        body.addProperty("query", courseOverviewQuery)
        body.add("variables", buildOverviewVariables(courseId))
        return body
    }

    /**
     * primaryCourseId repeats courseId, and isBundlingCourse is always false.
     */
    fun buildOverviewVariables(courseId: Int): JsonObject {
        val variableElement = JsonObject()
        variableElement.addProperty("token", dataManager.authToken)
        variableElement.addProperty("courseId", courseId.toString())
        variableElement.addProperty("primaryCourseId", courseId.toString())
        variableElement.addProperty("isBundlingCourse", false)
        return variableElement
    }

    /**
     * Bundle keys and retry tags: each tag passed to handleApiError must match a branch in
     * onRetry, and each key written to a retry bundle must match the key read there.
     */
    companion object {
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_SESSION_ID = "PARAM_SESSION_ID"
        private const val PARAM_SESSION_SCD = "PARAM_SESSION_SCD"
        private const val PARAM_TO_STORE_EVENT = "PARAM_TO_STORE_EVENT"
        private const val API_ADD_COURSE_TO_LIBRARY = "API_ADD_COURSE_TO_LIBRARY"
        private const val API_GET_OVERVIEW = "API_GET_OVERVIEW"
        private const val GET_AGORA_SESSION = "GET_AGORA_SESSION"
    }
}
