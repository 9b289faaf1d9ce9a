package com.zalsabex.mapswall.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

/**
 * Hands a search box's text to a list's filter as the user types.
 */
class SearchWatcher implements TextWatcher {
    private final Filter filter;

    SearchWatcher(Filter filter) {
        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        filter.filter(s);
    }
}
