/*
 * Shows a settings panel for a live session with switches for chat, raise-hand requests and a
 * sound setting, and sends each toggle to the backend the session uses. newInstance packs the
 * starting flags into the arguments bundle, and onAttach unpacks them into fields. onCreate then
 * fetches the activity-scoped view models, and onCreateView inflates the layout and calls updateUi
 * to set switches, texts and listeners from those fields. The isHms flag picks between the live
 * view model and chat toggler path and the path through ChatManager or GoLiveActivity's static
 * listener, and isFromAgora splits the latter for chat.
 */
package app.chat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.meltedor.session.viewmodel.LiveSessionViewModel
import app.meltedor.session.viewmodel.SettingsViewModel
import app.ui.binding.SwitchSettingsBinding
import app.organization.util.ViewUtils
import co.classplus.app.ui.live.GoLiveActivity
import co.stan.infty.R
import co.classplus.app.ui.meltedor.events.ChatEnabledEvent
import co.classplus.app.ui.meltedor.events.ChatDisabledEvent
import co.classplus.app.ui.meltedor.ui.session.chat.ChatManager
import co.classplus.app.ui.meltedor.ui.session.hms.ChatToggler

/**
 * Acts as the click listener for all three switches, so onClick dispatches on the clicked view's
 * id.
 */
class LiveSettingsFragment : Fragment() , View.OnClickListener{

    /**
     * These defaults stand only when no arguments are set, because onAttach overwrites them from
     * the bundle otherwise.
     */
    private var chatAllowed = true
    private var isHandRaisedSoundAllowed = true
    private var raiseHandRequestAllowed = true
    /**
     * Consulted only for chat toggles when isHms is false.
     */
    private var isFromAgora = false
    private var isHms = false

    /**
     * Read only when isHms is true, to choose the raise-hand hint text; in that mode the switch
     * itself reflects the view model.
     */
    private  var isHandRaiseEnabled = false
    private lateinit var settingsFragmentBinding: SwitchSettingsBinding
    private lateinit var settingsViewModel: SettingsViewModel
    /**
     * Assigned in onCreate only when isHms is true, and every use sits behind the same flag;
     * reading it without that flag would throw UninitializedPropertyAccessException.
     */
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel

    /**
     * Needs the binding, so it must run after inflation in onCreateView. Example:
     * newInstance(false, true) with defaults leaves isHms false and raiseHandRequestAllowed true,
     * so smsSwitch starts unchecked with the turn-on chat text, and emailSwitch starts checked
     * with the turn-off raise-hand text.
     */
    fun updateUi(){

        settingsFragmentBinding.pushSwitch.isChecked = isHandRaisedSoundAllowed
        settingsFragmentBinding.smsSwitch.isChecked = chatAllowed
        if(chatAllowed){
            settingsFragmentBinding.valueText.text = resources.getString(R.string.turn_off_chat_description)
        }else{
            settingsFragmentBinding.valueText.text = resources.getString(R.string.turn_on_chat_description)
        }
        settingsFragmentBinding.pushSwitch.setOnClickListener(this)
        settingsFragmentBinding.smsSwitch.setOnClickListener(this)
        settingsFragmentBinding.emailSwitch.setOnClickListener(this)

        // In HMS mode the raise-hand switch state comes from the live view model rather than the
        // arguments, and raiseHandRequestAllowed only decides whether the details group is shown.
        if(isHms){
            settingsFragmentBinding.emailSwitch.isChecked = mLiveSessionViewModel.isFeatureEnabled()
            if(isHandRaiseEnabled){
                settingsFragmentBinding.hintText.text = resources.getString(R.string.turn_off_raise_hand_request_description)
            }else{
                settingsFragmentBinding.hintText.text = resources.getString(R.string.turn_on_raise_hand_request_description)
            }

            if(raiseHandRequestAllowed)
                ViewUtils.show(settingsFragmentBinding.detailsGroup)
            else
                ViewUtils.hide(settingsFragmentBinding.detailsGroup)
        }else{
            if(raiseHandRequestAllowed){
                settingsFragmentBinding.hintText.text = resources.getString(R.string.turn_off_raise_hand_request_description)
            }else{
                settingsFragmentBinding.hintText.text = resources.getString(R.string.turn_on_raise_hand_request_description)
            }
            settingsFragmentBinding.emailSwitch.isChecked = raiseHandRequestAllowed
        }

    }


    /**
     * Runs before onCreate, so isHms is already set when onCreate decides whether to fetch
     * LiveSessionViewModel. Bundle.getBoolean returns false for a missing key, so a bundle that
     * lacks one of these keys turns that flag off instead of keeping the field default.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            isHandRaisedSoundAllowed = it.getBoolean("isHandRaisedSoundAllowed")
        }

        arguments?.let {
            chatAllowed = it.getBoolean("isChatAllowed")
        }

        arguments?.let {
            raiseHandRequestAllowed = it.getBoolean("isRaiseHandRequestAllowed")
        }

        arguments?.let {
            isFromAgora = it.getBoolean("isFromAgora")
        }

        arguments?.let {
            isHms = it.getBoolean("isHMS")
        }

        arguments?.let {
            isHandRaiseEnabled = it.getBoolean("isHandraiseEnable")
        }
    }

    companion object{

        /**
         * The keys written here must match the ones read in onAttach exactly, because a misspelled
         * key silently reads back as false.
         */
        fun newInstance(chatAllowed : Boolean, isHandRaisedSoundAllowed : Boolean, raiseHandRequestAllowed : Boolean = true, isFromAgora : Boolean = false , isHms: Boolean = false ,
                        isHandRaiseEnabled: Boolean = false ) : LiveSettingsFragment {
            val fragment = LiveSettingsFragment()
            val bundle = Bundle()
            bundle.putBoolean("isHandRaisedSoundAllowed", isHandRaisedSoundAllowed)
            bundle.putBoolean("isChatAllowed", chatAllowed)
            bundle.putBoolean("isRaiseHandRequestAllowed", raiseHandRequestAllowed)
            bundle.putBoolean("isFromAgora", isFromAgora)
            bundle.putBoolean("isHMS", isHms)
            bundle.putBoolean("isHandraiseEnable", isHandRaiseEnabled)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * A switch has already flipped its checked state when its click listener fires. Each branch
     * therefore reads the new value and sets the description text to offer the opposite action.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.switchHandRaiseRequest ->{
                if(settingsFragmentBinding.emailSwitch.isChecked){
                    settingsFragmentBinding.hintText.text = resources.getString(R.string.turn_off_raise_hand_request_description)
                }else{
                    settingsFragmentBinding.hintText.text = resources.getString(R.string.turn_on_raise_hand_request_description)
                }
                // In HMS mode the value goes to setMicEnabled. Otherwise it is sent with code 99
                // through GoLiveActivity's static listener, and nothing happens when no listener
                // is registered.
                if(isHms){
                    mLiveSessionViewModel.setMicEnabled(settingsFragmentBinding.emailSwitch.isChecked)
                }else{
                    GoLiveActivity.settingsListener?.invoke(99, "", settingsFragmentBinding.emailSwitch.isChecked)
                }
            }

            R.id.switchRepliesChat ->{
                // HMS chat toggles go through ChatToggler and an event on ChatManager's bus,
                // without calling updateChatStatus.
                if(isHms){
                    val enable = settingsFragmentBinding.smsSwitch.isChecked
                    ChatToggler.setEnabled(enable)
                    if(enable){
                        settingsFragmentBinding.valueText.text = resources.getString(R.string.turn_off_chat_description)
                        ChatManager.getInstance().eventBus.post(ChatEnabledEvent())
                    }else{
                        settingsFragmentBinding.valueText.text = resources.getString(R.string.turn_on_chat_description)
                        ChatManager.getInstance().eventBus.post(ChatDisabledEvent())
                    }
                }else{
                    // Non-Agora sessions update the chat status directly with code 98 and a
                    // localized message, then post the matching event. Agora sessions only change
                    // the text and forward the value with the same code to the activity listener.
                    if(!isFromAgora){
                        if(settingsFragmentBinding.smsSwitch.isChecked){
                            settingsFragmentBinding.valueText.text = resources.getString(R.string.turn_off_chat_description)
                            ChatManager.getInstance().updateChatStatus(true, 98 , resources.getString(R.string.chat_enabled))
                            ChatManager.getInstance().eventBus.post(ChatEnabledEvent())
                        }else{
                            settingsFragmentBinding.valueText.text = resources.getString(R.string.turn_on_chat_description)
                            ChatManager.getInstance().updateChatStatus(false, 98 , resources.getString(R.string.chat_disabled))
                            ChatManager.getInstance().eventBus.post(ChatDisabledEvent())
                        }
                    }else{
                        if(settingsFragmentBinding.smsSwitch.isChecked){
                            settingsFragmentBinding.valueText.text = resources.getString(R.string.turn_off_chat_description)
                        }else{
                            settingsFragmentBinding.valueText.text = resources.getString(R.string.turn_on_chat_description)
                        }
                        GoLiveActivity.settingsListener?.invoke(98, "", settingsFragmentBinding.smsSwitch.isChecked)
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity makes this fragment share view model instances with its host
        // activity.
        settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        if(isHms){
            mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        settingsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false)
        settingsFragmentBinding.viewModel = settingsViewModel
        // Setting the lifecycle owner lets LiveData bindings in the layout observe
        // settingsViewModel while this fragment is alive.
        settingsFragmentBinding.lifecycleOwner = this
        // Called only after the binding and view model are assigned, because updateUi dereferences
        // the binding.
        updateUi()
        return settingsFragmentBinding.root
    }
}
