/*
 * View binding for a layout whose root is a single TextView. bind casts the root and stores it
 * both as the root and as textView, so a null root throws NullPointerException and a root of
 * another type throws ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextViewBinding {

    @NonNull
    private final TextView rootView;
    // views
    @NonNull
    public final TextView textView;

    private TextViewBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final TextView view = (TextView) rootView;
        final TextView textView1 = view;

        return new TextViewBinding((TextView) rootView, textView1);
    }

}
