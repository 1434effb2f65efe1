/*
 * English flag: reuses the Dutch flag's handler with language code 2.
 */
package com.ixtadex.aicn.events;

/**
 * The English flag.
 */
class LanguageEnClickListener extends LanguageNlClickListener {
    LanguageEnClickListener(StartFragment owner) {
        super(owner, 2);
    }
}
