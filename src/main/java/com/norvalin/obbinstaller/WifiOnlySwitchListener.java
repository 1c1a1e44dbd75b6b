/*
 * Writes one of two decoded string values under a decoded key in SettingsActivity's preferences,
 * depending on whether the switch is now checked.
 */
package com.norvalin.obbinstaller;

import android.widget.CompoundButton;

import unnamed.StringDecoder;

class WifiOnlySwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity owner;

    WifiOnlySwitchListener(SettingsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked){
            // commit() saves synchronously on the UI thread, and its success flag is ignored.
            owner.prefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();
        } else {
            owner.prefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();

        }
    }
    }
