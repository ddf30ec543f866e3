package co.classplus.app.ui.tutor.smsrecharge

import co.classplus.app.ui.base.BaseActivity

/** The SMS and live-class credits recharge screen; its form comes with the notifications issue (LiveSmsPresenter). */
class SmsRechargeActivity : BaseActivity()
