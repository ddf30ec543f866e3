/*
 * Sets the title from USER_NAME, then loads USER_PROFILE_IMAGE into the image view through
 * ImageUtils.loadProfileImage, passing the title text along.
 */
package co.classplus.app.ui.common.userprofile

import android.os.Bundle
import android.widget.ImageView
import app.attestation.ImageUtils
import co.classplus.app.R
import co.classplus.app.ui.base.BaseActivity

/** A profile photo full screen (USER_PROFILE_IMAGE) under the user's name (USER_NAME). */
class ProfilePictureViewingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_picture)
        title = intent.getStringExtra("USER_NAME")
        ImageUtils.loadProfileImage(findViewById<ImageView>(R.id.iv_profile_image), intent.getStringExtra("USER_PROFILE_IMAGE"), title.toString())
    }
}
