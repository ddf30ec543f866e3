/*
 * Shows a bottom sheet with a shareable card built from AppSharingData. The card holds either one
 * main image or one of three templates, with a title, a description and up to three action buttons
 * under it. Construction inflates the layout and binds everything through populateViews, so every
 * listener exists before the sheet opens. For the share buttons, renderViewToBitmap draws the
 * cvContent card, saveImageToCache writes it to a fixed cache file, and getCachedImageUri turns
 * that file into a FileProvider URI for WhatsApp or a chooser. The download button writes a
 * timestamped PNG to the attachment directory, or asks for the storage permission through callback
 * first.
 */
package app.welronix.sheet

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.common.appWelronix.data.AppSharingData
import co.classplus.app.ui.common.appWelronix.data.TemplateData
import co.stan.infty.R

import app.data.repository.analytics.AnalyticsTracker
import app.organization.api.OrganizationApi
import app.organization.util.ViewUtils
import app.attestation.AttachmentStorage
import app.attestation.CommonUtils
import app.attestation.DeeplinkHandler
import app.attestation.Logger2
import app.attestation.ScaleUtils

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The constructor is private, so instances come only from create. callback supplies organization
 * details, permission checks, permission requests and toasts.
 */
class AppSharingSheet private constructor(
    mContext: Context, private val sharingData: AppSharingData, private val callback: OrganizationApi
) : BottomSheetDialog(mContext) {

    init {
        val inflater = layoutInflater
        // The inflated view becomes the dialog content, so every later findViewById searches this
        // layout.
        val view = inflater.inflate(R.layout.layout_bottomsheet_app_welronix, null)
        setContentView(view)

        findViewById<ImageView>(co.classplus.app.R.id.closeButton).setOnClickListener {
            dismiss()
        }

        // Runs in init after setContentView, because binding needs the views of the inflated
        // layout.
        populateViews()
    }

    companion object {
        fun create(context: Context, appSharingData: AppSharingData, callback: OrganizationApi) = AppSharingSheet(context, appSharingData, callback)
    }


    // Every view it looks up is in its layout
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun onStart() {
        super.onStart()

        // Expand the sheet fully when it opens collapsed
        if (behavior.state == 4) {
            behavior.state = 3
        }
    }

    /**
     * Builds the analytics map. feature_name and achieved_number are added only when they are
     * non-null. The achieved value is trimmed and parsed, so " 85 " becomes 85. A non-numeric
     * value throws NumberFormatException, which the catch below logs, and then no event is sent.
     * tutor_id is -1 when no tutor id is stored.
     */
    fun trackEvent(eventName: String) {
        try {
            val dataMap = HashMap<String, Any>()
            val feature = sharingData.a()?.b()
            feature?.let { dataMap["feature_name"] = feature }
            val achievedNumber = sharingData.k()?.g()?.trim()?.toInt()
            achievedNumber?.let { dataMap["achieved_number"] = achievedNumber }
            dataMap["screen_name"] = "home"
            dataMap["tutor_id"] = getCurrentTutorId(context)
            AnalyticsTracker.track(eventName, dataMap, context)
        } catch (ex: Exception) {
            Logger2.logError(ex)
        }
    }

    /**
     * Sends only the entries copied from the map returned by sharingData.a()?.a(). No screen or
     * tutor keys are added, and the event goes out with an empty map when that map is null.
     */
    fun trackEventWithData(eventName: String) {
        try {
            val dataMap = HashMap<String, Any>()
            sharingData.a()?.a()?.let { dataMap.putAll(it) }
            AnalyticsTracker.track(eventName, dataMap, context)
        } catch (ex: Exception) {
            Logger2.logError(ex)
        }
    }

    /**
     * Each section is bound only when its data is non-null. Other views keep the visibility the
     * layout gives them. The main image and the templates exclude each other: a non-null g() shows
     * the image and skips every template.
     */
    fun populateViews() {

        // These writes happen before the template branch below, so any values they set into k()
        // are in place when a template is bound.
        val orgDetails = callback.getOrganizationDetails()
        sharingData.k()?.o(orgDetails?.appIconUrl)
        sharingData.k()?.p(orgDetails?.orgName)

        // Color.parseColor throws IllegalArgumentException on a malformed string, and nothing here
        // catches it, so a bad colour stops the sheet from being built.
        sharingData.e()?.let { textColor ->
            findViewById<TextView>(co.classplus.app.R.id.tvOrgName).setTextColor(
                Color.parseColor(textColor)
            )
            findViewById<TextView>(co.classplus.app.R.id.tvAppNameSubtitle).setTextColor(
                Color.parseColor(textColor)
            )
        }

        sharingData.g()?.let { imageUrl ->
            findViewById<ImageView>(co.classplus.app.R.id.ivMainContentImage).let { iv ->
                ViewUtils.show(iv)
                val param = iv.layoutParams
                // Height and width both come from the same f() value, so a set value makes the
                // image square. When f() is null, the sizes from the layout stay.
                param.height = sharingData.f()?.toInt() ?: param.height
                param.width = sharingData.f()?.toInt() ?: param.width
                loadImage(iv, imageUrl)
            }
        } ?: run {
            // Runs only when g() is null. The !! below cannot fail, because a matching n() means
            // k() was non-null. A null or unknown type shows a toast and leaves every template
            // hidden.
            when (sharingData.k()?.n()) {
                "template_type_1" -> bindTemplateType1(sharingData.k()!!)
                "template_type_2" -> bindTemplateType2(sharingData.k()!!)
                "template_type_3" -> bindTemplateType3(sharingData.k()!!)
                else -> Toast.makeText(
                    context, context.getString(R.string.not_a_valid_template), Toast.LENGTH_SHORT
                ).show()
            }
        }

        sharingData.l()?.let { title ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle).let { tv ->
                ViewUtils.show(tv)
                tv.text = title
            }
        }

        sharingData.j()?.let { description ->
            findViewById<TextView>(co.classplus.app.R.id.tvDescription).let { tv ->
                ViewUtils.show(tv)
                tv.text = description
            }
        }

        // The first button's label, colours and icon all come from cta1. styleBackground needs the
        // button background to be a GradientDrawable.
        sharingData.b()?.let { cta1 ->
            findViewById<ConstraintLayout>(co.classplus.app.R.id.cta1).let { cl ->
                ViewUtils.show(cl)
                findViewById<TextView>(co.classplus.app.R.id.tvWhatsAppShare).let { tvWhatsAppShare ->
                    tvWhatsAppShare.text = cta1.e()
                    tvWhatsAppShare.setTextColor(Color.parseColor(cta1.d()))
                    findViewById<ImageView>(co.classplus.app.R.id.ivWhatsAppIcon).let { ivWhatsAppIcon ->
                        loadImage(ivWhatsAppIcon, cta1.c())
                    }
                }
                styleBackground(cl, cta1.a(), cta1.b())
            }
            // Analytics is sent first. The video action sends the raw map, and any other action
            // sends the built one. The opening of the deeplink runs after the share attempt
            // whether or not a URI was obtained.
            findViewById<ConstraintLayout>(co.classplus.app.R.id.cta1).setOnClickListener {
                if (sharingData.a()?.b() == "SHARE_VIDEO_ACTION") {
                    trackEventWithData("shareability_share_on_whatsapp_video_click")
                } else {
                    trackEvent("shareability_share_on_whatsapp_click")
                }
                // The URI always names the fixed cache file, so the save must come first for that
                // file to hold the current card.
                saveImageToCache()
                getCachedImageUri()?.let {
                    shareToWhatsApp(it, sharingData.i())
                    dismiss()
                }
                DeeplinkHandler.openDeeplink(context, DeeplinkModel())
            }
        }

        // The second button is bound like the first but starts a download instead of a share.
        sharingData.c()?.let { cta2 ->
            findViewById<ConstraintLayout>(co.classplus.app.R.id.cta2).let { cl ->
                ViewUtils.show(cl)
                findViewById<TextView>(co.classplus.app.R.id.tvDownload).let { tvDownload ->
                    tvDownload.text = cta2.e()
                    tvDownload.setTextColor(Color.parseColor(cta2.d()))
                    findViewById<ImageView>(co.classplus.app.R.id.ivDownloadIcon).let { ivDownloadIcon ->
                        loadImage(ivDownloadIcon, cta2.c())
                    }
                }
                styleBackground(cl, cta2.a(), cta2.b())
            }
            // dismiss and the deeplink run right after downloadImage, including when it only
            // requested the permission and wrote nothing.
            findViewById<ConstraintLayout>(co.classplus.app.R.id.cta2).setOnClickListener {
                trackEvent("shareability_download_image_click")
                downloadImage()
                dismiss()
                DeeplinkHandler.openDeeplink(context, DeeplinkModel())
            }
        }

        // The label of the third button is optional. Its icon and background are set either way.
        sharingData.d()?.let { cta3 ->
            findViewById<ConstraintLayout>(co.classplus.app.R.id.cta3).let { cl ->
                ViewUtils.show(cl)
                findViewById<ImageView>(co.classplus.app.R.id.ivShare).let { ivShare ->
                    loadImage(ivShare, cta3.c())
                }
                styleBackground(cl, cta3.a(), cta3.b())
                val text = cta3.e()
                text?.let {
                    findViewById<TextView>(co.classplus.app.R.id.tvShare).let { tvShare ->
                        ViewUtils.show(tvShare)
                        tvShare.text = cta3.e()
                        // Width 0 means match-constraints in ConstraintLayout, so cta3 stretches
                        // between its constraints. This happens only when there is no cta2 and a
                        // label is shown.
                        if (sharingData.c() == null) {
                            findViewById<ConstraintLayout>(co.classplus.app.R.id.cta3).layoutParams.width = 0
                        }
                    }
                }
                // The text colour is applied even when no label was set, and then tvShare keeps
                // its layout visibility.
                cta3.d()?.let {
                    findViewById<TextView>(co.classplus.app.R.id.tvShare).setTextColor(Color.parseColor(it))
                }
            }
            // Shares through the system chooser and, unlike the other two buttons, opens no
            // deeplink.
            findViewById<ConstraintLayout>(co.classplus.app.R.id.cta3).setOnClickListener {
                if (sharingData.a()?.b() == "SHARE_VIDEO_ACTION") {
                    trackEventWithData("shareability_share_via_other_app_video_click")
                } else {
                    trackEvent("shareability_share_via_other_apps_click")
                }
                saveImageToCache()
                getCachedImageUri()?.let {
                    shareViaChooser(
                        it, sharingData.i()
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Reveals the first template container, then fills each field whose value is non-null. Fields
     * with missing values keep the layout's defaults. The m() colour applies to tvTitle1 only.
     */
    fun bindTemplateType1(data: TemplateData) {
        findViewById<ConstraintLayout>(co.classplus.app.R.id.clTemplateType1).let {
            ViewUtils.show(it)
        }

        data.c()?.let { bgImageUrl ->
            findViewById<ImageView>(co.classplus.app.R.id.bgImage).let { bgImage ->
                loadImage(bgImage, bgImageUrl)
            }
        }

        data.e()?.let { mainContentImageUrl ->
            findViewById<ImageView>(co.classplus.app.R.id.frontImage).let { frontImageView ->
                loadImage(frontImageView, mainContentImageUrl)
            }
        }

        data.m()?.let { textColor ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle1).let { tvTitle1 ->
                tvTitle1.setTextColor(Color.parseColor(textColor))
            }
        }

        data.g()?.let { title1 ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle1).let { tvTitle1 ->
                tvTitle1.text = title1
            }
        }

        data.h()?.let {  title2 ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle2).let { tvTitle2 ->
                tvTitle2.text = title2
            }
        }

        data.b()?.let {  orgName ->
            findViewById<TextView>(co.classplus.app.R.id.tvOrgName).let { tvOrgName ->
                tvOrgName.text = orgName
            }
        }

        data.d()?.let {  appNameSubtitle ->
            findViewById<TextView>(co.classplus.app.R.id.tvAppNameSubtitle).let { tvAppNameSubtitle ->
                tvAppNameSubtitle.text = appNameSubtitle
            }
        }

        data.a()?.let {  logoUrl ->
            loadImage(findViewById(co.classplus.app.R.id.ivLogo), logoUrl)
        }
    }

    /**
     * Reads the same TemplateData fields as the first template into the views with the Type2
     * suffix. Here m() colours both title views.
     */
    fun bindTemplateType2(data: TemplateData) {
        findViewById<ConstraintLayout>(co.classplus.app.R.id.clTemplateType2).let {
            ViewUtils.show(it)
        }

        data.c()?.let { bgImageUrl ->
            findViewById<ImageView>(co.classplus.app.R.id.bgImageType2).let { bgImage ->
                loadImage(bgImage, bgImageUrl)
            }
        }

        data.e()?.let { frontImageUrl ->
            findViewById<ImageView>(co.classplus.app.R.id.frontImageType2).let { frontImage ->
                loadImage(frontImage, frontImageUrl)
            }
        }

        data.m()?.let { textColor ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle1Type2).setTextColor(Color.parseColor(textColor))
            findViewById<TextView>(co.classplus.app.R.id.tvTitle2Type2).setTextColor(Color.parseColor(textColor))
        }

        data.g()?.let { title1 ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle1Type2).let { tvTitle1 ->
                tvTitle1.text = title1
            }
        }

        data.h()?.let {  title2 ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle2Type2).let { tvTitle2 ->
                tvTitle2.text = title2
            }
        }

        data.b()?.let {  orgName ->
            findViewById<TextView>(co.classplus.app.R.id.tvOrgNameType2).let { tvOrgName ->
                tvOrgName.text = orgName
            }
        }

        data.d()?.let {  appNameSubtitle ->
            findViewById<TextView>(co.classplus.app.R.id.tvAppNameSubtitleType2).let { tvAppNameSubtitle ->
                tvAppNameSubtitle.text = appNameSubtitle
            }
        }

        data.a()?.let {  logoUrl ->
            loadImage(findViewById(co.classplus.app.R.id.ivLogoType2), logoUrl)
        }
    }

    /**
     * The third template has no front image. It fills six titles plus f() into tvMaxMarks, and m()
     * colours only titles 2, 4 and 6.
     */
    fun bindTemplateType3(data: TemplateData) {
        findViewById<ConstraintLayout>(co.classplus.app.R.id.clTemplateType3).let {
            ViewUtils.show(it)
        }

        data.c()?.let { bgImageUrl ->
            findViewById<ImageView>(co.classplus.app.R.id.bgImageType3).let { bgImage ->
                loadImage(bgImage, bgImageUrl)
            }
        }

        data.m()?.let { textColor ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle2Type3).setTextColor(Color.parseColor(textColor))
            findViewById<TextView>(co.classplus.app.R.id.tvTitle4Type3).setTextColor(Color.parseColor(textColor))
            findViewById<TextView>(co.classplus.app.R.id.tvTitle6Type3).setTextColor(Color.parseColor(textColor))
        }

        data.g()?.let { title1 ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle1Type3).let { tvTitle1 ->
                tvTitle1.text = title1
            }
        }

        data.h()?.let {  title2 ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle2Type3).let { tvTitle2 ->
                tvTitle2.text = title2
            }
        }

        data.i()?.let {  title3 ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle3Type3).let { tvTitle3 ->
                tvTitle3.text = title3
            }
        }

        data.j()?.let {  title4 ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle4Type3).let { tvTitle4 ->
                tvTitle4.text = title4
            }
        }

        data.k()?.let {  title5 ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle5Type3).let { tvTitle5 ->
                tvTitle5.text = title5
            }
        }

        data.l()?.let {  title6 ->
            findViewById<TextView>(co.classplus.app.R.id.tvTitle6Type3).let { tvTitle6 ->
                tvTitle6.text = title6
            }
        }

        data.f()?.let {  maxMarks ->
            findViewById<TextView>(co.classplus.app.R.id.tvMaxMarks).let { tvMaxMarks ->
                tvMaxMarks.text = maxMarks
            }
        }

        data.b()?.let {  orgName ->
            findViewById<TextView>(co.classplus.app.R.id.tvOrgNameType3).let { tvOrgName ->
                tvOrgName.text = orgName
            }
        }

        data.d()?.let {  appNameSubtitle ->
            findViewById<TextView>(co.classplus.app.R.id.tvAppNameSubtitleType3).let { tvAppNameSubtitle ->
                tvAppNameSubtitle.text = appNameSubtitle
            }
        }

        data.a()?.let {  logoUrl ->
            loadImage(findViewById(co.classplus.app.R.id.ivLogoType3), logoUrl)
        }
    }

    /**
     * With the permission granted, this renders cvContent to a PNG named by the current time in
     * milliseconds, so downloads in different milliseconds do not overwrite each other.
     */
    fun downloadImage() {
        if (callback.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.showToast(context.getString(R.string.downloading))
            try {
                val dir = AttachmentStorage.getDirectory(context)
                // When there is no directory, nothing is written and only the "downloading" toast
                // appears.
                if (dir != null) {
                    val destination = dir + "/" + System.currentTimeMillis() + ".png"
                    val out = FileOutputStream(destination)
                    findViewById<CardView>(co.classplus.app.R.id.cvContent).let {
                        // PNG is lossless, so Bitmap.compress ignores the quality value of 100 for
                        // this format.
                        renderViewToBitmap(it).compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.close()
                        callback.showToast(context.getString(R.string.download_completed))
                        val file = File(destination)
                        // Asks the media scanner to index the new file so that gallery apps can
                        // list it.
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.data = Uri.fromFile(file)
                        context.sendBroadcast(intent)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                callback.showToast(context.getString(R.string.download_failed))
            }
        } else {
            // 345 is the request code for the storage permission
            callback.requestPermissions(345, *callback.checkPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    /**
     * Overwrites cacheDir/image.png on every call. On failure it only prints the stack trace, with
     * no toast, so a share can go ahead with an older file.
     */
    fun saveImageToCache() {
        try {
            // The child "." resolves to the cache directory itself, and mkdirs on a directory that
            // already exists just returns false.
            val cachePath = File(context.cacheDir, ".")
            cachePath.mkdirs()
            val out = FileOutputStream("$cachePath/image.png")
            findViewById<CardView>(co.classplus.app.R.id.cvContent).let {
                renderViewToBitmap(it).compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the same path that saveImageToCache writes to. FileProvider.getUriForFile throws
     * IllegalArgumentException when the provider's configured paths do not cover this file.
     */
    fun getCachedImageUri(): Uri? {
        val imagePath = File(context.cacheDir, ".")
        val newFile = File(imagePath, "image.png")
        return FileProvider.getUriForFile(
            context,context.resources.getString(R.string.classplus_provider_authority), newFile)
    }

    /**
     * A null URL is skipped, so the view keeps its current drawable.
     */
    fun loadImage(imageView: ImageView, url: String?) {
        url?.let {
            Glide.with(context).load(url).into(imageView)
        }
    }

    /**
     * setPackage limits the intent to WhatsApp. When WhatsApp is missing, the
     * ActivityNotFoundException fallback shares only contentText, without the image.
     */
    fun shareToWhatsApp(contentUri: Uri, contentText: String?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // For a FileProvider URI, the resolver derives the MIME type from the file extension, so
        // the fixed .png name gives an image type.
        shareIntent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, contentText)
        shareIntent.setPackage("com.whatsapp")
        try {
            context.startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            CommonUtils.getInstance().shareMessage(contentText, context)
        }
    }

    /**
     * Sends the same intent as shareToWhatsApp without a package, wrapped in a chooser titled from
     * resources.
     */
    fun shareViaChooser(contentUri: Uri, contentText: String?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, contentText)
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.choose_app)))
    }

    /**
     * mutate keeps the colour changes from reaching other views that share this drawable's state.
     * The cast throws if the background is not a GradientDrawable, and the border is 1 pixel wide.
     */
    fun styleBackground(view: View, colorText: String?, borderColorText: String?) {
        val bg = view.background.mutate() as GradientDrawable
        colorText?.let { bg.setColor(Color.parseColor(it)) }
        borderColorText?.let { bg.setStroke(1, Color.parseColor(it)) }
    }

    /**
     * Returns -1 when no tutor id has been stored.
     */
    fun getCurrentTutorId(context: Context): Int {
        return context.getSharedPreferences(
            "classplus_pref", android.content.Context.MODE_PRIVATE
        ).getInt("PREF_KEY_CURRENT_TUTOR_ID", -1)
    }

    /**
     * Every caller in this class uses the zero defaults, which skip the measure step, so the
     * view's last measured size is drawn. Non-zero template sizes are passed through
     * ScaleUtils.scale and measured EXACTLY.
     */
    fun renderViewToBitmap(view: View, templateWidth: Int = 0, templateHeight: Int = 0): Bitmap {
        if ((templateWidth > 0) && (templateHeight > 0)) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                ScaleUtils.scale(templateWidth), View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                ScaleUtils.scale(templateHeight), View.MeasureSpec.EXACTLY)
            view.measure(widthSpec, heightSpec)
        }
        // Lays the view out from the origin so that it draws from the top-left corner of the
        // bitmap.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            if (view.measuredWidth > 0) view.measuredWidth else 420,
            if (view.measuredHeight > 0) view.measuredHeight else 420,
            Bitmap.Config.ARGB_8888
        )
        val bgDrawable = view.background
        val canvas = Canvas(bitmap)
        // The background is drawn to the canvas first, and then view.draw paints the view over it.
        bgDrawable?.draw(canvas)
        view.draw(canvas)
        return bitmap
    }

}
