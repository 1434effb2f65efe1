package com.ixtadex.aicn.config;

/**
 * Person counts that the destinations filter may offer.
 */
public enum Count {
    Two, Three, Four, Five, Six, Seven, Eight, Nine, Ten, Eleven, Twelve, Thirteen, Fourteen, Fiveteen, Sixteen, MoreThanSixteen
}
