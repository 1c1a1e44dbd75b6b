/*
 * Supplies one row per map in the given list. Each getView call reuses or inflates a row layout,
 * fills the name and version labels, sets fonts, marquee text and a rounded outlined background,
 * then loads the package icon with a fallback image. The activity provides the inflater, assets,
 * package manager and label data.
 */
package com.norvalin.obbinstaller;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class MyApplicationsAdapter extends BaseAdapter {

    final MyApplicationsActivity activity;

    /**
     * Held by reference, not copied, so later changes the caller makes to the list show up in
     * getCount and getView.
     */
    ArrayList<HashMap<String, Object>> items;

    public HashMap<String, Object> getItemAt(int itemId) {
        return items.get(itemId);
    }

    // Constructor
    public MyApplicationsAdapter(MyApplicationsActivity myApplicationsActivity, ArrayList list) {
        activity = myApplicationsActivity;
        items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater li = activity.getLayoutInflater();
        // A recycled row still shows its previous content, so every view below is rebound on each
        // call.
        if(convertView == null){
            convertView = li.inflate(R.layout.layout_install_apk_item, null);
        }

        // Define views and layouts
        LinearLayout mainLayout = convertView.findViewById(R.id.MainLayout);
        LinearLayout bottomLayout = convertView.findViewById(R.id.BottomLayout);
        LinearLayout contentLayout = convertView.findViewById(R.id.ContentLayout);
        ImageView m_app_icon = convertView.findViewById(R.id.icon);
        LinearLayout buttonLayout = convertView.findViewById(R.id.ButtonLayout);
        LinearLayout footerLayout = convertView.findViewById(R.id.footerLayout);
        TextView appName = convertView.findViewById(R.id.title_zipar);
        TextView appVersion = convertView.findViewById(R.id.version);

        // Set text to views
        appName.setText(activity.appItems.get(position).get(StringDecoder.decode("")).toString());
        appVersion.setText(activity.appItems.get(position).get(StringDecoder.decode("")).toString());

        // Set default values and styles
        appName.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                Typeface.NORMAL);
        appVersion.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                Typeface.NORMAL);
        activity.setMarqueeText(appName, appName.getText().toString());
        activity.setMarqueeText(appVersion, appVersion.getText().toString());

        GradientDrawable viewStyle = new GradientDrawable();
        viewStyle.setCornerRadius(15);
        viewStyle.setStroke(2, Color.parseColor(StringDecoder.decode("")));
        mainLayout.setBackground(viewStyle);
    /*Try to get the app icon. If an exception occurs, we set a default
     * icon to the ImageView.*/
        try {
            // An unknown package makes getApplicationIcon throw NameNotFoundException, and a
            // missing key makes toString throw NullPointerException. Both cases are caught and
            // fall back to the default icon.
            m_app_icon.setImageDrawable(
                    activity.getPackageManager().getApplicationIcon(
                            items.get(position).get(StringDecoder.decode("")).toString()));
        } catch (Exception nf) {
            m_app_icon.setImageResource(R.drawable.ic_info_black_24dp);
        }
        return convertView;
    }
}
