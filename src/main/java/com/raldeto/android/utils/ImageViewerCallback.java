/*
 * Callback interface that receives an ImageViewerActivity once the viewer is created.
 */
package com.raldeto.android.utils;

public interface ImageViewerCallback {
    void onViewerCreated(ImageViewerActivity viewer);
}
