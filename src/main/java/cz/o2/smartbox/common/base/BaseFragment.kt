/*
 * Inflates a view binding through the subclass's getFragmentBinding when the view is created and
 * clears it when the view is destroyed, so the binding exists only while the fragment has a view.
 */
package cz.o2.smartbox.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    private var _binding: T? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; safeBinding returns null then
     * instead.
     */
    val binding: T
        get() = _binding!!

    val safeBinding: T?
        get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before the root is read on the next line, or the non-null getter would
        // throw.
        _binding = getFragmentBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment keeps no reference to the destroyed view.
        _binding = null
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
