/*
 * Pre-fills name, mobile and email from the extras. On Save, it asks the presenter to add a parent
 * when PARAM_STUDENT_ID is present, or otherwise to edit a user's contacts. The presenter reports
 * success through onContactsSaved, which returns RESULT_OK and closes. The presenter is attached
 * after injection and detached in onDestroy.
 */
package co.classplus.app.ui.common.userprofile.editparent

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.student.parentcontacts.ParentContactsPresenterImpl
import app.student.parentcontacts.ParentContactsView
import co.classplus.app.R
import co.classplus.app.ui.base.BaseActivity
import javax.inject.Inject

/** A parent's contact form: adds a parent to a student (PARAM_STUDENT_ID) or edits a user's profile (PARAM_USER_ID, PARAM_USER_TYPE). */
class AddEditParentActivity : BaseActivity(), ParentContactsView {

    @Inject
    lateinit var presenter: ParentContactsPresenterImpl<ParentContactsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_parent)
        activityComponent.inject(this)
        presenter.attachView(this)
        val name = findViewById<EditText>(R.id.et_name)
        val mobile = findViewById<EditText>(R.id.et_mobile)
        val email = findViewById<EditText>(R.id.et_email)
        // A missing extra sets null, which leaves the field empty.
        name.setText(intent.getStringExtra(PARAM_NAME))
        mobile.setText(intent.getStringExtra(PARAM_MOBILE))
        email.setText(intent.getStringExtra(PARAM_EMAIL))
        findViewById<Button>(R.id.btn_save).setOnClickListener {
            // The mode depends on whether the extra is present, not on its value. The fields are
            // read at click time, and a missing id is sent as -1.
            if (intent.hasExtra(PARAM_STUDENT_ID))
                presenter.addParentContacts(name.text.toString(), mobile.text.toString(), email.text.toString(), intent.getIntExtra(PARAM_STUDENT_ID, -1))
            else
                presenter.editParentContacts(name.text.toString(), mobile.text.toString(), email.text.toString(),
                    intent.getIntExtra(PARAM_USER_ID, -1), intent.getIntExtra(PARAM_USER_TYPE, -1))
        }
    }

    // The organisation's country calling code, "+91" when it names none
    override fun getCountryCode(): String = presenter.getOrganizationDetails()?.countryISO ?: "+91"

    override fun onContactsSaved() {
        // The caller sees RESULT_OK only after the presenter reports the save; leaving by back
        // returns the default result.
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_STUDENT_ID = "PARAM_STUDENT_ID"
        const val PARAM_USER_ID = "PARAM_USER_ID"
        const val PARAM_USER_TYPE = "PARAM_USER_TYPE"
        const val PARAM_NAME = "PARAM_NAME"
        const val PARAM_MOBILE = "PARAM_MOBILE"
        const val PARAM_EMAIL = "PARAM_EMAIL"
    }
}
