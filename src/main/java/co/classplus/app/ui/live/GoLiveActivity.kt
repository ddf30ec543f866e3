package co.classplus.app.ui.live

/** The Agora live class's settings callback (the Agora session screen is not in the slice): setting code, text, on/off. */
class GoLiveActivity {
    companion object {
        var settingsListener: ((Int, String, Boolean) -> Unit)? = null
    }
}
