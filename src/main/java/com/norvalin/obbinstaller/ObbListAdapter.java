/*
 * Supplies the rows of the scanned-file list. Each row shows the entry's file name and a size
 * label computed from the file on disk, with fixed fonts, colors and marquee scrolling. getCount
 * and getItem read the items list, while getView reads activity.resultItems, so the two must be
 * the same list. getView also writes scanPath and fileSize on the activity for every row it draws.
 */
package com.norvalin.obbinstaller;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.StringDecoder;

public class ObbListAdapter extends BaseAdapter
{
  final ObbScannerActivity activity;
  ArrayList<HashMap<String, Object>> items;
  
  /**
   * The list is stored as given, not copied, so changes to it show up after notifyDataSetChanged.
   */
  public ObbListAdapter(ObbScannerActivity a, ArrayList listItems)
  {
    super();
    
    activity = a;
    items = listItems;
  }

  public HashMap<String,Object> itemAt(int position)
  {
    return items.get(position);
  }

  public int getCount()
  {
    return items.size();
  }

  public Object getItem(int position)
  {
    return itemAt(position);
  }

  /**
   * The position serves as the id, so ids follow the current order rather than the entry.
   */
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(final int position, View convertView, ViewGroup parent)
  {
    LayoutInflater inflater = activity.getLayoutInflater();

    // Inflates only when no recycled row is passed in; a recycled row is reused, with its views
    // overwritten below.
    if(convertView == null)
    {
      convertView = inflater.inflate(R.layout.listitemlayout, null);
    }
    
    LinearLayout listItemLayoutOuter = convertView.findViewById(R.id.listitemlayoutouter);
    ImageView listItemImageView = convertView.findViewById(R.id.listitemimage);
    LinearLayout listItemLayoutEast = convertView.findViewById(R.id.listitemlayouteast);
    TextView listItemNameText = convertView.findViewById(R.id.listitemname);
    
    LinearLayout listItemLayoutSouth = convertView.findViewById(R.id.listitemlayoutsouth);
    LinearLayout listItemLayoutSouthSouth = convertView.findViewById(R.id.listitemlayoutsouthsouth);
    TextView listItemPathText = convertView.findViewById(R.id.listitempath);
    
    // The name is the last path segment; for example, a stored value of a/b/c.obb shows as c.obb.
    listItemNameText.setText(Uri.parse(activity.resultItems.get(position).get(StringDecoder.decode("")).toString()).getLastPathSegment());
    listItemNameText.setTypeface(Typeface.createFromAsset(activity.getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
    listItemPathText.setTypeface(Typeface.createFromAsset(activity.getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
    
    listItemNameText.setText(listItemNameText.getText().toString());
    listItemNameText.setTextSize(18.0f);
    listItemNameText.setTextColor(0xFF03A9F4);
    listItemNameText.setSingleLine(true);
    // Marquee scrolling runs only while the view is selected, hence setSelected(true).
    listItemNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    listItemNameText.setSelected(true);

    listItemPathText.setText(listItemPathText.getText().toString());
    listItemPathText.setTextSize(18.0f);
    listItemPathText.setTextColor(0xFF3F51B5);
    listItemPathText.setSingleLine(true);
    listItemPathText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    listItemPathText.setSelected(true);
    
    //
    // Show the file size, in kilobytes or, from 1024 KB on, in megabytes.
    //
    try {
        activity.scanPath = activity.resultItems.get(position).get(StringDecoder.decode("")).toString();
        
        // File.length returns 0 for a missing file, and integer division by 1024 gives whole
        // kilobytes; for example, 1,572,864 bytes gives 1536.
        activity.fileSize = String.valueOf((new File(activity.scanPath)).length() / 1024);

        // From 1024 KB the value is divided again, so 1536 KB becomes 1.5 megabytes before
        // formatting.
        if (Double.parseDouble(activity.fileSize) >= 1024) {
            // Locale.US symbols keep a dot as the decimal separator, so Double.parseDouble can
            // read the formatted text back below.
            activity.fileSize = (new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US))).format(Double.parseDouble(activity.fileSize) / 1024);
            
            // A result ending in the decoded suffix is shown as its whole-number part via the long
            // cast; otherwise it is reformatted with a second pattern.
            if (activity.fileSize.endsWith(StringDecoder.decode("")))
                listItemPathText.setText(String.valueOf((long)Double.parseDouble(activity.fileSize)) + StringDecoder.decode(""));
            else
                listItemPathText.setText((new DecimalFormat(StringDecoder.decode(""))).format(Double.parseDouble(activity.fileSize)) + StringDecoder.decode(""));
        } else {
            activity.fileSize = (new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US))).format(Double.parseDouble(activity.fileSize));
            
            if (activity.fileSize.endsWith(StringDecoder.decode("")))
                listItemPathText.setText(String.valueOf((long)Double.parseDouble(activity.fileSize)) + StringDecoder.decode(""));
            else
                listItemPathText.setText((new DecimalFormat(StringDecoder.decode(""))).format(Double.parseDouble(activity.fileSize)) + StringDecoder.decode(""));
        }
    } catch (Exception e) {
        // Any failure, such as a missing map key making toString throw, replaces the size with a
        // fixed fallback text.
        activity.fileSize =  StringDecoder.decode("");
        
        listItemPathText.setText(activity.fileSize);
    }

    return convertView;
  }
}
