package com.ixtadex.aicn.events;

import android.view.View;

import com.ixtadex.aicn.Classes.ColorUtils;
import com.ixtadex.aicn.MainActivity;

/**
 * A language flag: stores its language (1 Dutch) and shows the start screen again in it.
 */
class LanguageNlClickListener implements View.OnClickListener {
    final StartFragment owner;
    final int language;

    LanguageNlClickListener(StartFragment owner) {
        this(owner, 1);
    }

    LanguageNlClickListener(StartFragment owner, int language) {
        this.owner = owner;
        this.language = language;
    }

    @Override
    public void onClick(View v) {
        ColorUtils.setLanguage(owner.activity, language);
        ((MainActivity) owner.activity).showMenu();
    }
}
