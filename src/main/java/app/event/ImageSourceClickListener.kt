/*
 * Handles the positive button of ImagePickerFragment's image dialogs by reading the list's checked
 * position. In mode 0, position 0 reopens the source dialog and position 1 removes the current
 * photo. In any other mode, position 0 launches the camera and position 1 launches the gallery.
 * Each launch first checks its permissions; if they are missing, it requests them with code 4 or 5
 * and launches nothing. The dialog is dismissed in every case.
 */
package app.event

import app.event.Permissions.CAMERA_PERMISSIONS
import app.event.Permissions.READ_STORAGE_PERMISSIONS
import app.util.PermissionUtils
import th.go.pridarix.namtang.R

/**
 * showImageSourceDialog passes mode 1, so it takes the camera/gallery branch.
 */
class ImageSourceClickListener( private val picker: ImagePickerFragment, private val mode: Int) : android.content.DialogInterface.OnClickListener {
        override fun onClick(di: android.content.DialogInterface, i: Int) {
            when(mode){
                0 -> {
                    // The cast needs an androidx AlertDialog, which is what the fragment builds;
                    // any other dialog type would throw.
                    val dialog = di as androidx.appcompat.app.AlertDialog
                    // With no checked item, neither branch runs and the dialog is only dismissed.
                    when (dialog.listView.checkedItemPosition) {
                        0 -> {
                            picker.showImageSourceDialog()
                        }
                        1 -> {
                            // Clearing photoFile and the preview and restoring the icon returns
                            // the form to its no-photo state.
                            picker.photoFile = null
                            picker.binding.imgPhoto.setImageBitmap(null)
                            picker.binding.btnAddPhoto.setIconResource(R.drawable.ic_add_photo)
                        }
                    }
                    dialog.dismiss()
                }else ->{
                val dialog = di as androidx.appcompat.app.AlertDialog
                when (dialog.listView.checkedItemPosition) {
                        0 -> {
                          // Every permission in CAMERA_PERMISSIONS is checked, spread as varargs.
                          if (PermissionUtils.hasPermissions(picker.requireActivity(), *CAMERA_PERMISSIONS)) {
                                // If no activity resolves this intent, the click does nothing
                                // beyond dismissing the dialog.
                                val takePictureIntent = android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                            // Ensure that there's a camera activity to handle the intent
                                takePictureIntent.resolveActivity(picker.requireContext().packageManager)?.also {
                                    // Create the File where the photo should go
                                    val photoFile: java.io.File? = try {
                                        // Also sets picker.photoPath, which onActivityResult
                                        // reads; an IOException skips the launch.
                                        picker.createImageFile()
                                    } catch (ex: java.io.IOException) {
                                        // Error occurred while creating the File
                                        null
                                    }
                                    // Continue only if the File was successfully created
                                    photoFile?.also {
                                        // A content URI from FileProvider lets the camera app
                                        // write into the app's file; the authority has to match
                                        // the app's declared provider.
                                        val photoURI: android.net.Uri = androidx.core.content.FileProvider.getUriForFile(
                                            picker.requireContext(),
                                            "th.go.pridarix.namtang.provider"
                                        , it)
                                        takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI)
                                        // Code 0 routes the result to the camera branch of
                                        // onActivityResult.
                                        picker.startActivityForResult(takePictureIntent, 0)
                                    }
                                }
                            }else{
                                // Nothing is launched during this click; only the permission
                                // request goes out.
                                picker.requestPermissions(CAMERA_PERMISSIONS, 4)
                            }
                        }
                        1 -> {
                          if(PermissionUtils.hasPermissions(picker.requireActivity(), *READ_STORAGE_PERMISSIONS)) {
                                val intent = android.content.Intent(
                                    android.content.Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                )

                                // Using pickRequestCode routes the result to the gallery branch,
                                // which looks up the file path.
                                picker.startActivityForResult(intent, picker.pickRequestCode)
                            }else{
                                // Request code 5 separates this request from the camera's request
                                // code 4.
                                picker.requestPermissions(READ_STORAGE_PERMISSIONS, 5)
                            }
                        }
                    }
                    dialog.dismiss()
                }
            }
        }
}
