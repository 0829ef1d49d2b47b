/*
 * Supplies a layout id plus the image, text field and frame views of a search widget.
 */
package com.brivotra.fortunetellingb.view.search;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

public interface SearchExtendImpl {
    int getLayoutId();
    ImageView getImageView();
    EditText getEditText();
    ViewGroup getSearchFrame();
}
