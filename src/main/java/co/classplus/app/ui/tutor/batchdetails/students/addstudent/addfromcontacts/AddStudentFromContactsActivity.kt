package co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts

import co.classplus.app.ui.base.BaseActivity

/** Adds students or faculty to a batch from the phone's contacts, as the batch overview opens it; it joins with the batch's students. */
class AddStudentFromContactsActivity : BaseActivity()
