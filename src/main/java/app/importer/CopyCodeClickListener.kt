/*
 * Copies the code shown in the fragment's mycode view to the system clipboard when clicked and
 * confirms with a short toast.
 */
package app.importer

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.quarinex.pro.R

class CopyCodeClickListener(private val fragment: ImporterFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever text the view holds at click time, which initViews sets to mineId.
        clipboard.setText(fragment.requireView().findViewById<TextView>(R.id.mycode).text)
        Toast.makeText(fragment.context, fragment.getString(R.string.copiedtoclipboard),Toast.LENGTH_SHORT).show()
    }


}
