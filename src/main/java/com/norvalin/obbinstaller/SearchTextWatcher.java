/*
 * Filters the app list as the search text changes. On each change the full list is parsed again
 * from the activity's saved JSON. Entries whose name and package name both lack the keyword,
 * ignoring case, are removed. A new adapter is then set on the filtered list.
 */
package com.norvalin.obbinstaller;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.BaseAdapter;

import com.google.gson.Gson;

import unnamed.StringDecoder;

class SearchTextWatcher implements TextWatcher {
    final MyApplicationsActivity activity;

    SearchTextWatcher(MyApplicationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString();
        // Parsing again from appsJson makes each keystroke filter the full list, not the result of
        // the previous keystroke.
        this.activity.appItems = new Gson().fromJson(this.activity.appsJson, new HashMapListTypeToken(this).getType());
        this.activity.itemCount = this.activity.appItems.size();
        // The index starts at the last entry, and the loop runs once per original entry.
        this.activity.itemIndex = this.activity.itemCount - 1.0d;
        // Walk the list backwards, dropping entries whose name and package do not contain the keyword
        for (int i = 0; i < ((int) this.activity.itemCount); i++) {
            this.activity.appName = this.activity.appItems.get((int) this.activity.itemIndex).get(StringDecoder.decode("")).toString();
            this.activity.packageName = this.activity.appItems.get((int) this.activity.itemIndex).get(StringDecoder.decode("")).toString();
            // An entry is removed only when neither its name nor its package contains the keyword.
            // For example, "cam" keeps "Camera". An empty keyword is contained in every string, so
            // it keeps every entry.
            if ((keyword.length() > this.activity.appName.length() || !this.activity.appName.toLowerCase().contains(keyword.toLowerCase())) && (keyword.length() > this.activity.packageName.length() || !this.activity.packageName.toLowerCase().contains(keyword.toLowerCase()))) {
                // Removing from the back leaves the lower indices still to be visited unchanged.
                // With three entries, removing index 2 leaves index 1 valid.
                this.activity.appItems.remove((int) this.activity.itemIndex);
            }
            this.activity.itemIndex -= 1.0d;
        }
        // The adapter is built on the same filtered list, so tap positions index into appItems
        // correctly.
        this.activity.appList.setAdapter(new MyApplicationsAdapter(this.activity, this.activity.appItems));
        ((BaseAdapter) this.activity.appList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
