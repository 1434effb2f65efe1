/*
 * German flag: reuses the Dutch flag's handler with language code 3.
 */
package com.ixtadex.aicn.events;

/**
 * The German flag.
 */
class LanguageDeClickListener extends LanguageNlClickListener {
    LanguageDeClickListener(StartFragment owner) {
        super(owner, 3);
    }
}
