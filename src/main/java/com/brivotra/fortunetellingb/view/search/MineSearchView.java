/*
 * Search box built from an inflated layout. It reports the trimmed input to one OnSearchListener
 * when either the keyboard's search action or the search icon fires. The views are looked up once,
 * in the constructor, and focus on the text field toggles the frame's selected state.
 */
package com.brivotra.fortunetellingb.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivotra.fortunetellingb.R;

/**
 * 名称：搜索框，键盘的搜索键或搜索图标触发 OnSearchListener.search(输入内容)
 */
public class MineSearchView extends LinearLayout implements SearchExtendImpl, OnSearchFocusListener {

    private ViewGroup searchFrame;
    private ImageView imageView;
    private EditText editText;
    private OnSearchListener onSearchListener;

    public MineSearchView(Context context) {
        this(context, null);
    }

    public MineSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId runs during construction, before any subclass fields are set, so an override
        // must not depend on them. The layout must be inflated before the lookups below.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        searchFrame = findViewById(R.id.layoutSearch_Frame);
        imageView = findViewById(R.id.layoutSearch_Image);
        editText = findViewById(R.id.layoutSearch_EditText);

        getEditText().setSingleLine(true);
        // Single-line input lets the keyboard show the search action instead of a newline.
        getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; other actions return false, so the editor's
            // default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        getEditText().setOnFocusChangeListener(this::searchFocusChange);
        getImageView().setOnClickListener(v -> search());
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    private void search() {
        if (onSearchListener != null) {
            // Empty or all-space input still reaches the listener, as an empty string. With no
            // listener set, the search is dropped.
            onSearchListener.search(getEditText().getText().toString().trim());
        }
    }

    //输入框获得焦点时搜索框为选中状态
    @Override
    public void searchFocusChange(View view, boolean hasFocus) {
        getSearchFrame().setSelected(hasFocus);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_view;
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public ViewGroup getSearchFrame() {
        return searchFrame;
    }
}
