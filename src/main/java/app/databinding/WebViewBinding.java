/*
 * Holds the back button, progress bar, title text and web view for a web page screen; subclasses
 * locate these views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final WebView webView;

    /**
     * Stores the views as given; the parameter order differs from the field order, so subclasses
     * must pass the title before the web view and the progress bar last.
     */
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton backButton
            , MaterialTextView titleView
            , WebView webView
            , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.webView = webView;
        this.progressBar = progressBar;
    }
}
