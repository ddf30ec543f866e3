/*
 * Edits the times of one existing class on the class-creation screen. onCreate reads the Timing
 * from the intent and fills the day label and both time fields from it. save tags the request body
 * with that timing's id before sending it to updateBatchClass.
 */
package co.classplus.app.ui.tutor.createclass

import android.os.Bundle
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.overview.Timing
import com.google.gson.JsonObject
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_create_class.*

/** Changes the times of one class of a batch (PARAM_TIMING). */
class UpdateClassActivity : CreateClassActivity() {

    private lateinit var timing: Timing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timing = intent.getSerializableExtra("PARAM_TIMING") as Timing
        day = timing.day
        // The timing's day is used as an index into week_days, so it has to fall within that
        // array.
        tv_day.text = resources.getStringArray(co.classplus.app.R.array.week_days)[day]
        et_start_time.setText(timing.startTime)
        et_end_time.setText(timing.endTime)
    }

    override fun save(body: JsonObject): Observable<BaseResponseModel> {
        body.addProperty("id", timing.id)
        return dataManager.updateBatchClass(dataManager.accessToken, body)
    }
}
