/*
 * Options that Settings can enable, matched against the data file by constant name.
 */
package com.ixtadex.aicn.config;

public enum Option {
    Selection, Randomize
}
