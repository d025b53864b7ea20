// Stand-in for Heap's auto-capture hooks (HeapInternal) that its build plugin wove into the code: nothing
// is captured; the text a hook stood in for is still set.
package com.heapanalytics.android.internal

import android.view.View
import android.widget.TextView

object HeapInternal {
    @JvmStatic fun capture_android_widget_AdapterView_OnItemClickListener_onItemClick(view: View?) {}

    @JvmStatic fun suppress_android_widget_TextView_setText(textView: TextView, text: CharSequence?) {
        textView.text = text
    }
}
