/*
 * Callback reporting that a search view gained or lost focus.
 */
package com.brivotra.fortunetellingb.view.search;

import android.view.View;

public interface OnSearchFocusListener {
    void searchFocusChange(View view, boolean hasFocus);
}
