package co.classplus.app.ui.tutor.createclass

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import app.ui.common.utils.ViewUtils
import co.classplus.app.R
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseActivity
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_create_class.*

/** Adds a weekly class to a batch on the chosen day; answers RESULT_OK once the server has it. */
open class CreateClassActivity : BaseActivity() {

    private val disposables = CompositeDisposable()
    // Both values stay -1 when the launching Intent lacks the extra, and they are sent to the
    // server as they are.
    protected var batchId = -1
    protected var day = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_class)
        batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
        day = intent.getIntExtra("PARAM_DAY_SELECTED", -1)
        tv_day.text = intent.getStringExtra("PARAM_DAY_SELECTED_STR")
        btn_save.setOnClickListener { onSaveClick() }
    }

    private fun onSaveClick() {
        val start = et_start_time.text.toString().trim()
        val end = et_end_time.text.toString().trim()
        // Both times are required after trimming, so input of only spaces counts as empty. The
        // times go out as typed text, with no format check here.
        if (!ViewUtils.hasText(start) || !ViewUtils.hasText(end)) {
            Toast.makeText(this, R.string.enter_class_timings, Toast.LENGTH_SHORT).show()
            return
        }
        val body = JsonObject().apply {
            addProperty("batchId", batchId)
            addProperty("day", day)
            addProperty("startTime", start)
            addProperty("endTime", end)
        }
        // The save runs on the IO thread, and the result is handled on the main thread because it
        // touches the activity.
        disposables.add(save(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                // This shows the server's own error text when there is one, else a generic
                // message. The screen stays open so the tutor can edit and save again.
                showToast((it as? RetrofitException)?.errorMessage ?: getString(R.string.some_error))
            }))
    }

    // This is open so a subclass can send the same form to another endpoint.
    protected open fun save(body: JsonObject): Observable<BaseResponseModel> =
        dataManager.createBatchClass(dataManager.accessToken, body)

    override fun onDestroy() {
        // Clearing disposes a pending save, so setResult and finish never run after destroy.
        disposables.clear()
        super.onDestroy()
    }
}
