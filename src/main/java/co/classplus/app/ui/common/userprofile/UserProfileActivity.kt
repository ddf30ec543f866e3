package co.classplus.app.ui.common.userprofile

import android.os.Bundle
import app.ui.userprofile.UserProfileFragment
import co.classplus.app.R
import co.classplus.app.ui.base.BaseActivity

/** A user's profile (PARAM_USER_ID, optional PARAM_TAB_NAME): hosts UserProfileFragment. */
class UserProfileActivity : BaseActivity(), UserProfileFragment.ProfileUpdateListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
            UserProfileFragment.newInstance(intent.getIntExtra(PARAM_USER_ID, -1), intent.getStringExtra(PARAM_TAB_NAME) ?: "")).commit()
    }

    override fun onProfileUpdated() {
        setResult(RESULT_OK)
    }

    companion object {
        const val PARAM_USER_ID = "PARAM_USER_ID"
        const val PARAM_TAB_NAME = "PARAM_TAB_NAME"
    }
}
