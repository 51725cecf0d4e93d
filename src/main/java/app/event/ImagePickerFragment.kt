/*
 * Holds a report form with title, detail and an optional photo, bound to a SyneraViewModel through
 * FormBinding. A photo comes either from the camera or from the gallery. For the camera,
 * createImageFile makes the target file and remembers its path in photoPath. For the gallery, the
 * file path is looked up in MediaStore. ImageSourceClickListener launches both requests: code 0
 * for the camera and pickRequestCode for the gallery. onActivityResult then shows the decoded
 * image and stores photoFile. Because binding is created in onCreateView, setupViews and
 * observeViewModel must run after it.
 */
package app.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import i8.SyneraViewModel
import app.ui.binding.FormBinding
import app.view.BaseFragment
import th.go.pridarix.namtang.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImagePickerFragment : BaseFragment(){

  /**
   * Resolved lazily, so viewModelFactory must be set before the first read.
   */
  val viewModel: SyneraViewModel
    get() = viewModelLazy.value

  @JvmField
  var listener: MapHost? = null
  @JvmField
  var isDirty = false

  /** The signed-in user's preferences ("user"); the report is sent with its access token. */
  @JvmField
  var preferences: SharedPreferences? = null

  /**
   * Must differ from the camera's request code 0 so that onActivityResult can tell the two results
   * apart.
   */
  val pickRequestCode = 1

  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var binding: FormBinding

  private val viewModelLazy: kotlin.Lazy<SyneraViewModel> = lazy {
    ViewModelProvider(this, viewModelFactory)[SyneraViewModel::class.java]
  }

  override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
    binding = FormBinding.inflate(inflater, container, false).apply {
      // Lets the binding observe LiveData from the view model for the lifetime of this fragment.
      lifecycleOwner = this@ImagePickerFragment
    }
    return binding.root
  }

  override fun setupViews() {
    binding.setViewModel(viewModel)
  }

  override fun observeViewModel() {
    binding.txtTitle.addTextChangedListener(FocusWatcher(this, 0))
    binding.txtDetail.addTextChangedListener(FocusWatcher(this, 1))
    binding.container.setOnTouchListener(TouchListener(0, this))
    binding.btnAddPhoto.setOnClickListener(ClickListener(this, 0))
    binding.btnSend.setOnClickListener(ClickListener(this, 1))

    // All three observers use the fragment as owner, so they stop when it is destroyed.
    viewModel.loading.observe(this, FragmentObserver(this, 0))
    viewModel.responseData.observe(this, FragmentObserver(this, 1))
    viewModel.addressResult.observe(this, FragmentObserver(this, 2))
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    try {
      listener = context as MapHost
    } catch (ex: ClassCastException) {
      // the host does not implement the listener
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Cancelled or failed results are ignored, so any previous photo and icon stay as they were.
    if(resultCode == Activity.RESULT_OK) {
      if (requestCode == 0) {
        // The camera returns no path, so the path saved by createImageFile before launch is used.
        photoFile = File(photoPath)
        photoPath?.let { path ->
          val bitmap = BitmapFactory.decodeFile(path)
          binding.imgPhoto.setImageBitmap(bitmap)
          // The add icon is cleared while a photo is shown; ImageSourceClickListener puts it back
          // when the photo is removed.
          binding.btnAddPhoto.icon = null
        }
      }else if(requestCode == pickRequestCode && data != null) {
        // For a gallery pick, the chosen image arrives as the result's data URI.
        val selectedImage: Uri = data.data!!
        // The DATA column holds the file path on disk, which is needed because the photo is kept
        // as a File.
        val filePath = arrayOf(android.provider.MediaStore.Images.ImageColumns.DATA)

        // A null cursor leaves picturePath null, so the current photo is kept.
        val c: Cursor? = requireContext().contentResolver.query(selectedImage, filePath,
          null,
          null,
          null)
        c?.moveToFirst()
        val columnIndex = c?.getColumnIndex(filePath[0])
        val picturePath = columnIndex?.let { c?.getString(it) }
        // The cursor is closed before the file is decoded; only the path string is needed
        // afterwards.
        c?.close()

        picturePath?.let { path ->
          photoFile = File(path)
          val bitmap = BitmapFactory.decodeFile(path)
          binding.imgPhoto.setImageBitmap(bitmap)
          binding.btnAddPhoto.icon = null
        }
      }
    }
  }

  //photo
  private var photoPath: String? = null
  @JvmField
  var photoFile: File? = null

  @Throws(IOException::class)
  fun createImageFile(): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    // App-specific pictures directory; if it is null, createTempFile falls back to the system temp
    // directory.
    val storageDir: File? = getContext()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile inserts random characters between prefix and suffix, giving
    // JPEG_<yyyyMMdd_HHmmss>_<random>.jpg, so two shots in the same second still get distinct
    // files.
    return File.createTempFile(
      "JPEG_${timeStamp}_", /* prefix */
      ".jpg", /* suffix */
      storageDir /* directory */
    ).apply {
      // Saved for onActivityResult, which reads this path for request code 0.
      photoPath = absolutePath
    }
  }

  /**
   * Shows a single-choice dialog for picking the image source.
   */
  fun showImageSourceDialog() {
    val mBuilder = AlertDialog.Builder(requireContext())
    // The items have no listener of their own; item 0 starts checked, and the positive button's
    // ImageSourceClickListener reads the checked position.
    mBuilder.setSingleChoiceItems(
      R.array.images_source_array, 0, null)
    mBuilder.setPositiveButton(
      R.string.action_select
    , ImageSourceClickListener(this, 1))
    mBuilder.setNegativeButton(
      R.string.action_cancel
      , DismissClickListener(1))
    mBuilder.create().show()
  }

}
