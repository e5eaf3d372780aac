/*
 * Sets a bottom sheet dialog's peek height when the dialog appears. The dialog's own sheet is
 * found as the parent of rootViewBSDialog. It and the nested bsInternal sheet both get a peek
 * height equal to bsInternal's current pixel height, and then the parent is asked to lay out again
 * so the new value takes effect. Both mode branches run the same steps, so mode does not change
 * the outcome.
 */
package app.routemap.listeners

import android.content.DialogInterface
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding

class BottomSheetShowListener(dialog: BottomSheetDialog, val binding:LayoutEditStopBinding, val mode: Int) : DialogInterface.OnShowListener{
    override fun onShow(di: DialogInterface?) {
        when (mode){
            0-> {
                val coordinatorRoot = binding.rootViewBSDialog

                val bsInternal = binding.bsInternal
                val bsBehaviorInternal = BottomSheetBehavior.from(bsInternal)
                val sheetParent = coordinatorRoot.parent
                // BottomSheetBehavior.from throws IllegalArgumentException unless the view sits in
                // a CoordinatorLayout with a BottomSheetBehavior, and the cast throws if the
                // parent is null.
                val bsBehavior = BottomSheetBehavior.from(sheetParent as View)
                bsBehavior.peekHeight = bsInternal.height
                bsBehaviorInternal.peekHeight = bsInternal.height
                coordinatorRoot.parent?.requestLayout()

            }

            else-> {
                val coordinatorRoot = binding.rootViewBSDialog

                val bsInternal = binding.bsInternal
                val bsBehaviorInternal = BottomSheetBehavior.from(bsInternal)
                val sheetParent = coordinatorRoot.parent
                val bsBehavior = BottomSheetBehavior.from(sheetParent as View)
                bsBehavior.peekHeight = bsInternal.height
                bsBehaviorInternal.peekHeight = bsInternal.height
                coordinatorRoot.parent?.requestLayout()
            }
        }
    }
}
