/*
 * Callback that receives the text of a submitted search.
 */
package com.brivotra.fortunetellingb.view.search;

public interface OnSearchListener {
    void search(String searchContent);
}
