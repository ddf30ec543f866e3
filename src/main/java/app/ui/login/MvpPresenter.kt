package app.ui.login

import android.os.Bundle
import app.data.repository.AppDataManager
import co.classplus.app.data.model.base.UserBaseModel

interface MvpPresenter<V : MvpView> {

    fun attachView(view: V)

    fun detachView()

    fun isTutor(): Boolean

    fun getLoggedInUser(): UserBaseModel

    fun getDataManager(): AppDataManager

    fun handleRetry(bundle: Bundle?, tag: String?)
}
