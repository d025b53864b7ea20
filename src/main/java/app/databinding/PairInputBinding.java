/*
 * Abstract base for a two-part input row. It holds the value field and its TextInputLayout, both
 * fixed by the constructor, plus a protected Pair. PairInputItemBinding writes that pair's first
 * string into a label and its second string into the value field.
 */
package app.databinding;

import android.util.Pair;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PairInputBinding extends androidx.databinding.ViewDataBinding{

  @androidx.annotation.NonNull
  public final TextInputEditText valueInput;
  @androidx.annotation.NonNull
  public final TextInputLayout inputLayout;

      protected Pair<String, String> pair;

    /** Constructor */
     protected PairInputBinding(Object bindingComponent, View root, int localFieldCount,
         TextInputEditText valueInput,
        TextInputLayout inputLayout) {
      super(bindingComponent, root, localFieldCount);
        this.valueInput = valueInput;
      this.inputLayout = inputLayout;
    }

}
