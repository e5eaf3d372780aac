package app.route.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding

/** Sizes the edit-stop bottom sheet to its content when the dialog is shown. */
class BottomSheetShowListener(
    dialog: BottomSheetDialog,
    val binding: LayoutEditStopBinding,
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        val rootView = binding.rootViewBSDialog
        val bsInternal = binding.bsInternal
        val behavior = BottomSheetBehavior.from(bsInternal)
        // The height of bsInternal, read when the dialog is shown, becomes the peek height of the
        // parent's behavior and of the inner sheet's behavior. A layout request follows.
        BottomSheetBehavior.from(rootView.parent as View).peekHeight = bsInternal.height
        behavior.peekHeight = bsInternal.height
        rootView.parent.requestLayout()
    }
}
