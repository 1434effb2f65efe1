/*
 * French flag: reuses the Dutch flag's handler with language code 4.
 */
package com.ixtadex.aicn.events;

/**
 * The French flag.
 */
class LanguageFrClickListener extends LanguageNlClickListener {
    LanguageFrClickListener(StartFragment owner) {
        super(owner, 4);
    }
}
