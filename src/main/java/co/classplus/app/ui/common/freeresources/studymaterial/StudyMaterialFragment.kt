/*
 * Shows one folder's subfolders followed by its files in a single list, loaded page by page
 * through the view model. Each fetch result is a pair of a folder and a clear flag: when clear is
 * set the two lists are replaced, otherwise the new page is appended. Folders take adapter
 * positions 0 until folders.size and files come after them, so every file lookup subtracts
 * folders.size from the position. Adds, deletes and a finished folder screen reload from the first
 * page, while a rename patches one row in place. The tag and search fields go with every load, so
 * later pages keep the current filter.
 */
package co.classplus.app.ui.common.freeresources.studymaterial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attestation.FileUtils
import app.attestation.UploadTask
import app.studymaterial.viewmodel.StudyMaterialViewModel
import app.ui.binding.FragmentStudyMaterialBinding
import app.ui.binding.StudyMaterialItemBinding
import app.ui.binding.TagsTextBinding
import app.ui.login.PermissionFragment
import app.ui.login.Resource
import app.ui.login.ResourceStatus
import app.ui.shared.upload.ProgressListener
import co.classplus.app.R
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse.MultilevelFolder
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import java.io.File

/**
 * Study material (StudyMaterialViewModel): a folder's (PARAM_FOLDER_ID, 0 the top one) folders and files, the free ones or a
 * batch's (PARAM_BATCH_CODE, PARAM_BATCH_ID); searched or filtered by a tag; files added, renamed and deleted, folders opened,
 * added and renamed on their screen (NewFolderActivity) and deleted, and a batch's study-material link set.
 */
class StudyMaterialFragment : PermissionFragment() {

    /**
     * Set in onCreateView; every view access in initViews and in the observers goes through it.
     */
    private lateinit var binding: FragmentStudyMaterialBinding
    /**
     * Adapter rows 0 until folders.size; the files list supplies the rows after them.
     */
    private val folders = ArrayList<MultilevelFolder>()
    private val files = ArrayList<Attachment>()
    /**
     * The selected tag's id as a string, or null for no tag filter.
     */
    private var tags: String? = null
    /**
     * Changed only when a query is submitted, then sent with every later load.
     */
    private var search: String? = null

    /**
     * dataManager acts as the view model's factory, so it has to be injected before this property
     * is first read.
     */
    val viewModel: StudyMaterialViewModel by viewModels(factoryProducer = { dataManager })

    /**
     * Read from the arguments on every use. Null or empty means free resources; otherwise it is a
     * batch, which adds the link option and passes the batch id on.
     */
    private val batchCode get() = arguments?.getString(PARAM_BATCH_CODE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStudyMaterialBinding.inflate(inflater, container, false)
        // Injection happens here, before initViews first reads viewModel, whose factory comes from
        // the injected dataManager.
        getActivityComponent()!!.inject(this)
        return binding.root
    }

    override fun initViews(view: View) {
        // requireArguments throws unless the fragment was given arguments, as newInstance does; a
        // missing int key reads as 0.
        val args = requireArguments()
        viewModel.setFolderId(args.getInt(PARAM_FOLDER_ID))
        viewModel.setBatchId(args.getInt(PARAM_BATCH_ID))
        // Resource type 0 is for free resources and 1 is for a batch.
        viewModel.setResourceType(if (batchCode.isNullOrEmpty()) 0 else 1)
        binding.tvTitle.setText(R.string.study_material)
        // The folder-name row appears only when a name was passed.
        args.getString(PARAM_FOLDER_NAME)?.let { binding.tvFolderName.text = it; binding.llFolder.visibility = View.VISIBLE }
        binding.rvStudyMaterial.layoutManager = LinearLayoutManager(context)
        binding.rvStudyMaterial.adapter = StudyMaterialAdapter()
        binding.swipeRefreshLayout.setOnRefreshListener { load(true) }
        // canScrollVertically(1) is false once the bottom is reached. The next page loads only if
        // the view model reports more pages and no request in flight, so a burst of scroll events
        // starts just one request.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            if (!v.canScrollVertically(1) && viewModel.hasMore && !viewModel.isLoading) load(false)
        }
        binding.llCommonSearchView.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting stores the query and reloads from the first page; returning true
                // marks the submit as handled.
                search = query
                load(true)
                return true
            }

            // Typing alone does not filter; only a submit does.
            override fun onQueryTextChange(newText: String?) = false
        })
        binding.ivOptions.setOnClickListener { showFolderOptions() }
        observe()
        load(true)
        viewModel.fetchTags(batchCode)
    }

    /**
     * With clear set to true the list restarts at the first page and is replaced; with false the
     * next page is appended.
     */
    private fun load(clear: Boolean) = viewModel.fetchFolders(clear, tags, search, null)

    private fun observe() {
        viewModel.getFoldersResult().observe(viewLifecycleOwner) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            // A result without data leaves both lists as they were.
            val (folder, clear) = result.data ?: return@observe
            if (clear) { folders.clear(); files.clear() }
            folder?.folders?.let { folders.addAll(it) }
            folder?.attachments?.let { files.addAll(it) }
            // The whole list is redrawn because file positions shift whenever folders.size
            // changes.
            binding.rvStudyMaterial.adapter?.notifyDataSetChanged()
            binding.llNoStudyMaterial.visibility = if (folders.isEmpty() && files.isEmpty()) View.VISIBLE else View.GONE
        }
        // A tag filters the list by it; a second click on it shows all again
        viewModel.getTagsResult().observe(viewLifecycleOwner) { result ->
            val section = binding.layoutSection.root
            // The tag row is rebuilt from scratch on every result, so tags never appear twice.
            section.removeAllViews()
            result.data?.list?.forEach { tag ->
                TagsTextBinding.inflate(layoutInflater, section, true).tagsText.apply {
                    text = tag.name
                    // For example, with tag id 5, the first click sets tags to "5" and the second
                    // sets it back to null. Each click reloads from the first page.
                    setOnClickListener { tags = if (tags == tag.id.toString()) null else tag.id.toString(); load(true) }
                }
            }
        }
        // On success each of these three shows its message and reloads through onChanged.
        viewModel.getAddAttachmentResult().observe(viewLifecycleOwner) { onChanged(it, getString(R.string.attachment_added)) }
        viewModel.getDeleteAttachmentResult().observe(viewLifecycleOwner) { onChanged(it, getString(R.string.file_deleted)) }
        viewModel.getDeleteFolderResult().observe(viewLifecycleOwner) { onChanged(it, getString(R.string.folder_deleted)) }
        viewModel.getRenameResult().observe(viewLifecycleOwner) { result ->
            val renamed = result.data?.takeIf { result.status == ResourceStatus.SUCCESS } ?: return@observe
            // The adapter position is turned into a file index. With 3 folders, position 5 is
            // files[2]. getOrNull leaves the list unchanged if the position no longer points at a
            // file.
            files.getOrNull(renamed.renamedItemPosition - folders.size)?.fileName = renamed.updatedName
            binding.rvStudyMaterial.adapter?.notifyItemChanged(renamed.renamedItemPosition)
            toast(renamed.responseMessage)
        }
        viewModel.getStudyMaterialResult().observe(viewLifecycleOwner) { result ->
            val url = result.data?.first?.takeIf { result.status == ResourceStatus.SUCCESS } ?: return@observe
            binding.tvExternalLink.text = url
            // An empty link hides the link row.
            binding.rvExternalLink.visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
            toast(getString(R.string.study_material_link_saved))
        }
    }

    // A change the server made: said, and the list loaded again
    private fun onChanged(result: Resource<*>, message: String) {
        // Any status other than SUCCESS does nothing: no message and no reload.
        if (result.status != ResourceStatus.SUCCESS) return
        toast(message)
        load(true)
    }

    private fun toast(message: String?) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    // The open folder's options: add files, a new folder; in a batch, its study-material link
    private fun showFolderOptions() {
        // Option indexes are 0 for adding files and 1 for a new folder; index 2, the link, exists
        // only inside a batch.
        val options = arrayListOf(getString(R.string.add_files), getString(R.string.new_folder))
        if (!batchCode.isNullOrEmpty()) options.add(getString(R.string.study_material_link))
        AlertDialog.Builder(requireContext()).setItems(options.toTypedArray()) { _, which ->
            when (which) {
                // Accepts any file type; the picked file comes back in onActivityResult under
                // REQUEST_PICK_FILE.
                0 -> startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_PICK_FILE)
                1 -> openFolderScreen(1, null)
                else -> askName(getString(R.string.study_material_link), binding.tvExternalLink.text.toString()) { viewModel.postStudyMaterial(batchCode, it, false) }
            }
        }.show()
    }

    // A new folder here (type 1) or a folder renamed (type 4) on the folder screen (FolderViewModel); a batch's by its id
    private fun openFolderScreen(type: Int, folder: MultilevelFolder?) = startActivityForResult(Intent(activity, NewFolderActivity::class.java)
        .putExtra("PARAM_TYPE", type).putExtra("PARAM_ID", folder?.id ?: -1).putExtra("PARAM_NAME", folder?.name)
        .putExtra("PARAM_PARENT_FOLDER", requireArguments().getInt(PARAM_FOLDER_ID))
        .putExtra("PARAM_BATCH_ID", if (batchCode.isNullOrEmpty()) -1 else requireArguments().getInt(PARAM_BATCH_ID)), REQUEST_FOLDER)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Execution continues past this line; the next check then returns, because the request
        // code differs.
        if (requestCode == REQUEST_FOLDER && resultCode == Activity.RESULT_OK) load(true)
        val uri = data?.data
        // Only a successful file pick that carries a uri goes on to upload.
        if (requestCode != REQUEST_PICK_FILE || resultCode != Activity.RESULT_OK || uri == null) return
        // The picked file is uploaded, and added by its uploaded address
        val file = File(FileUtils.getFilePath(requireContext(), uri.toString()) ?: return)
        UploadTask(file, viewModel.dataManager.accessToken).apply {
            setProgressListener(object : ProgressListener {
                // A successful upload is added through the view model, and the add result then
                // reloads the list in onChanged.
                override fun onSuccess(attachment: Attachment) = viewModel.addAttachments(arrayListOf(attachment))
                override fun onProgress(value: Long?) {}
                // The error can arrive after the fragment is detached; requireContext would then
                // throw, so the message is shown only while the fragment is added.
                override fun onError(exception: Exception) { if (isAdded) toast(exception.message) }
            })
        }.execute()
    }

    private fun askName(title: String, current: String?, onName: (String) -> Unit) {
        // The field starts with the current value, and the confirmed text is trimmed before it is
        // passed on.
        val input = EditText(requireContext()).apply { setText(current) }
        AlertDialog.Builder(requireContext()).setTitle(title).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> onName(input.text.toString().trim()) }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    // A folder or a file renamed or deleted
    private fun showItemOptions(position: Int) {
        // A position points at either a folder or a file. With 2 folders, position 1 gives
        // folders[1] and position 3 gives files[1].
        val folder = folders.getOrNull(position)
        val file = files.getOrNull(position - folders.size)
        val options = arrayOf(getString(R.string.rename), getString(R.string.delete))
        AlertDialog.Builder(requireContext()).setItems(options) { _, which ->
            when {
                // Folders are renamed on the folder screen as type 4; files are renamed here.
                folder != null -> if (which == 0) openFolderScreen(4, folder) else viewModel.deleteFolder(folder.id)
                // The position is passed along so the rename result can update just that row.
                which == 0 -> askName(getString(R.string.rename), file?.fileName) { viewModel.renameAttachment(file!!.id, it, position) }
                else -> viewModel.deleteAttachment(file!!)
            }
        }.show()
    }

    private fun openFolder(folder: MultilevelFolder) {
        // This fragment is replaced in its container by the child folder's fragment, which keeps
        // the batch code and id. The transaction goes on the back stack, so Back returns to the
        // parent folder.
        parentFragmentManager.beginTransaction().replace(id, newInstance(folder.id, folder.name, batchCode, requireArguments().getInt(PARAM_BATCH_ID)))
            .addToBackStack(null).commit()
    }

    private inner class StudyMaterialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Folder rows come first, then file rows.
         */
        override fun getItemCount() = folders.size + files.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(StudyMaterialItemBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The binding is reattached to the recycled item view on every bind.
            val item = StudyMaterialItemBinding.bind(holder.itemView)
            val folder = folders.getOrNull(position)
            item.folderName.text = folder?.name ?: files[position - folders.size].fileName
            // A folder row shows how many files it holds (0 when its attachments are null); a file
            // row shows its format.
            item.folderOwner.text = folder?.let { getString(R.string.folder_files_count, it.attachments?.size ?: 0) } ?: files[position - folders.size].format
            item.tags.visibility = View.GONE
            // The position is read when the click happens, so a row that moved after binding still
            // maps to the right item.
            item.optionsIcon.setOnClickListener { showItemOptions(holder.bindingAdapterPosition) }
            // Only folder rows respond to a tap; file rows act through their options icon.
            holder.itemView.setOnClickListener { if (folder != null) openFolder(folder) }
        }
    }

    companion object {
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        const val PARAM_FOLDER_NAME = "PARAM_FOLDER_NAME"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        /**
         * These two codes tell the file pick and the folder screen apart in onActivityResult.
         */
        private const val REQUEST_PICK_FILE = 7315
        private const val REQUEST_FOLDER = 7316

        /**
         * The four arguments read back by initViews, batchCode and openFolderScreen.
         */
        fun newInstance(folderId: Int, folderName: String?, batchCode: String?, batchId: Int) = StudyMaterialFragment().apply {
            arguments = Bundle().apply {
                putInt(PARAM_FOLDER_ID, folderId)
                putString(PARAM_FOLDER_NAME, folderName)
                putString(PARAM_BATCH_CODE, batchCode)
                putInt(PARAM_BATCH_ID, batchId)
            }
        }
    }
}
