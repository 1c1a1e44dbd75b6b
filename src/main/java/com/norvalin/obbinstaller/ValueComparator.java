package com.norvalin.obbinstaller;

import java.util.Comparator;
import java.util.HashMap;

import unnamed.StringDecoder;

// Orders the scanned entries by a numeric value, falling back to a text
// comparison when the values are not numbers.
//
class ValueComparator implements Comparator<HashMap<String, Object>> {
  final ListRefresher host;

  ValueComparator(ListRefresher theHost) {
    host = theHost;
  }

  public int compareEntries(HashMap<String, Object> a, HashMap<String, Object> b) {
    int tmpNumber;
    
    try {
      Double first = Double.parseDouble(a.get(StringDecoder.decode("")).toString());
      Double second = Double.parseDouble(b.get(StringDecoder.decode("")).toString());
      
      tmpNumber = Double.compare(first, second);
    } catch (NumberFormatException nfe) {
      tmpNumber = a.get(StringDecoder.decode("")).toString().compareTo(b.get(StringDecoder.decode("")).toString());
    }
    
    return tmpNumber;
  }

  @Override
  public int compare(HashMap<String, Object> a, HashMap<String, Object> b) {
    return compareEntries(a, b);
  }
}
