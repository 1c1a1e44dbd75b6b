/*
 * Opens an external destination when the About screen control is clicked, by putting a decoded
 * action and URI on the activity's shared intent and starting it.
 */
package com.norvalin.obbinstaller;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

class AboutAppClickListener implements View.OnClickListener
{
    final AboutAppActivity activity;

    AboutAppClickListener(AboutAppActivity context)
    {
        this.activity = context;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.intent.setAction(StringDecoder.decode(""));
        this.activity.intent.setData(Uri.parse(StringDecoder.decode("")));
        this.activity.startActivity(this.activity.intent);
    }
}
