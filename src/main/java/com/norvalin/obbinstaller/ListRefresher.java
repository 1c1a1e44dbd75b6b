/*
 * Runnable holding a ScanFilesTask; run() reads and changes its activity's result list and views,
 * ending the progress display and choosing between the list and the empty-state layout.
 */
package com.norvalin.obbinstaller;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.Collections;

import unnamed.StringDecoder;

// Sorts the scan results, assigns them to the obbList ListView and updates
// the status text with the number of files found.
//
class ListRefresher implements Runnable {
  final ScanFilesTask host;

  ListRefresher(ScanFilesTask theHost) {
    host = theHost;
  }

  /**
   * Changes views directly, so it must run on the main thread.
   */
  public void run() {
    ValueComparator bvc = new ValueComparator(this);
    // Sorting happens in place before the adapter is built, so the rows appear in comparator
    // order.
    Collections.sort(host.activity.resultItems, bvc);

    host.activity.obbList.setAdapter(new ObbListAdapter(host.activity, host.activity.resultItems));

    ((BaseAdapter) host.activity.obbList.getAdapter()).notifyDataSetChanged();

    host.activity.showProgress(false, StringDecoder.decode(""));

    // Zero results hide both the list and messageText and show containerLayout, whose title text
    // is set instead.
    if (host.activity.resultItems.size() == 0) {
      host.activity.obbList.setVisibility(View.GONE);

      host.activity.containerLayout.setVisibility(View.VISIBLE);
      host.activity.messageText.setVisibility(View.GONE);

      host.activity.titleText.setText(StringDecoder.decode(""));
    } else {
      host.activity.obbList.setVisibility(View.VISIBLE);

      host.activity.containerLayout.setVisibility(View.GONE);
      host.activity.messageText.setVisibility(View.VISIBLE);

      // Counts above 1 and exactly 1 each build their text as prefix, number and suffix, in
      // separate branches.
      if (host.activity.resultItems.size() > 1) host.activity.messageText.setText(StringDecoder.decode("") + String.valueOf(host.activity.resultItems.size()) + StringDecoder.decode("")); else host.activity.messageText.setText(StringDecoder.decode("") + String.valueOf(host.activity.resultItems.size()) + StringDecoder.decode(""));
    }
  }
}
