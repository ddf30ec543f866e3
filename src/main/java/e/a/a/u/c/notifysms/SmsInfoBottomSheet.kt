/*
 * Bottom sheet that lists info strings passed through newInstance. The list is stored in the
 * fragment arguments under "info_list", read back in onViewCreated, and given to a SmsInfoAdapter.
 * The apply button and the title both just dismiss the sheet.
 */
package e.a.a.u.c.notifysms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.stan.infty.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.sms_info_bottomsheet_new.*

class SmsInfoBottomSheet : BottomSheetDialogFragment() {
    var infoList: List<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sms_info_bottomsheet_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments setupViews never runs, so the list stays empty and no click listener
        // is set.
        arguments?.let {
            infoList = it.getStringArrayList("info_list")
            setupViews()
        }
    }

    private fun setupViews()
    {
        // A null or empty list returns before the adapter and both dismiss listeners are set.
        if(infoList.isNullOrEmpty())
            return

        info_rv?.apply {
            adapter = SmsInfoAdapter(infoList!!)
        }

        tv_apply?.setOnClickListener {
            onApplyClick(it)
        }

        title_tv?.setOnClickListener {
            onTitleClick(it)
        }
    }

    private fun onApplyClick(view: View)
    {
        dismiss()
    }

    private fun onTitleClick(view: View)
    {
        dismiss()
    }

    companion object {
        /**
         * Use this rather than the constructor so the list lands in arguments, where onViewCreated
         * reads it.
         */
        fun newInstance(list: ArrayList<String>): SmsInfoBottomSheet {
            val fragment = SmsInfoBottomSheet()
            val args = Bundle()
            args.putStringArrayList("info_list", list)
            fragment.arguments = args
            return fragment
        }
    }
}
