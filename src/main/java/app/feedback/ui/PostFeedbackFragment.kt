/*
 * Shows a bottom-sheet dialog where a student rates a session's topic and can write feedback, then
 * hands the rating and text to a listener. Callers build it through create, which stores the
 * attendance and presence flag as arguments; onViewCreated reads them back, fills the views and
 * wires the buttons. The rating and submit controls appear only when the student is present, and
 * the feedback box and submit background follow rating changes. The host must call
 * setFeedbackListener to receive submissions; without a listener, submitting does nothing.
 */
package app.feedback.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.Toast

import androidx.core.content.ContextCompat

import co.classplus.app.data.model.attendance.StudentAttendance
import co.stan.infty.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.ui.binding.FragmentPostFeedbackBinding
import app.ui.common.utils.ViewUtils

class PostFeedbackFragment : BottomSheetDialogFragment() {

    private var attendance: StudentAttendance? = null
    private var isPresent: Boolean = false
    lateinit var binding: FragmentPostFeedbackBinding

    private var listener: OnFeedbackSubmitListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentPostFeedbackBinding.inflate(inflater, container,  /*attachToRoot=*/false)
        val view: View = binding.root

        // The title feature is requested here, while the view is built and before the dialog is
        // shown, so the sheet has no title bar.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to full width once it starts, with its height following the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            attendance = it.getParcelable("PARAM_STUDENT_ATTENDANCE")
            isPresent = it.getBoolean("PARAM_IS_PRESENT", false)
        }
        populateViews()
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setFeedbackListener(listener: OnFeedbackSubmitListener?) {
        this.listener = listener
    }

    fun bindClickListeners() {
        binding.apply {
            submitButton.setOnClickListener { onSubmitButtonClicked(it) }
            cancelButton.setOnClickListener { onCancelButtonClicked(it) }
        }
    }

    fun populateViews() {
        binding.apply {
            // Falls back to the not-available label when there is no attendance or no topic name.
            topicText.text = getString(R.string.label_topic, attendance?.topicName ?: getString(R.string.label_not_available))
            ratingLayout.visibility = ViewUtils.toVisibility(isPresent)
            submitButton.visibility = ViewUtils.toVisibility(isPresent)
            ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { bar, fl, b -> onRatingChanged(bar, fl, b) }
            // Starts the bar at zero, which submit treats as no rating.
            ratingBar.rating = 0f
            dialog?.setOnShowListener { dialogInterface -> onDialogShown(dialogInterface) }
        }
    }

    fun onSubmitClicked() {
        // The rating is truncated to an int, so 2.5 stars submits 2, and 0.5 stars counts as zero
        // and shows the select-rating toast instead of submitting.
        val rating: Int = binding.ratingBar.getRating().toInt()
        if (rating == 0) {
            Toast.makeText(requireContext(), R.string.label_select_rating, Toast.LENGTH_LONG).show()
            return
        }
        listener?.onFeedbackSubmitted(rating, requireView().findViewById<EditText>(co.classplus.app.R.id.et_feedback).getText().toString())
    }

    private fun onSubmitButtonClicked(view: View) {
        onSubmitClicked()
    }

    private fun onCancelButtonClicked(view: View) {
        dismiss()
    }

    private fun onDialogShown(dialogInterface: DialogInterface) {
        // Forces the sheet to open fully expanded when shown rather than at its default peek
        // height.
        val bottomSheetInternal = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<FrameLayout?> = BottomSheetBehavior.from(bottomSheetInternal)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        val ratingInt: Int = rating.toInt()
        // A rating of zero hides the feedback box and switches the submit button to the alpha
        // background; any non-zero rating shows the box and uses the normal background.
        binding.feedbackLayout.visibility = ViewUtils.toVisibility(ratingInt != 0)
        binding.submitButton.background = ContextCompat.getDrawable(requireContext(),
                if (ratingInt == 0) R.drawable.bg_button_click_color_primary_alpha
                else R.drawable.bg_button_click_color_primary)
    }

    interface OnFeedbackSubmitListener {
        fun onFeedbackSubmitted(rating: Int, feedback: String?)
    }

    companion object {

        val TAG = PostFeedbackFragment::class.java.simpleName

        /**
         * Arguments go into a Bundle under the keys onViewCreated reads, so they are restored when
         * the system recreates the fragment.
         */
        @JvmStatic
        fun create(attendance: StudentAttendance?,
                   isPresent: Boolean): PostFeedbackFragment {
            val fragment: PostFeedbackFragment = PostFeedbackFragment()
            val args: Bundle = Bundle()
            args.putParcelable("PARAM_STUDENT_ATTENDANCE", attendance)
            args.putBoolean("PARAM_IS_PRESENT", isPresent)
            fragment.arguments = args
            return fragment
        }
    }
}
