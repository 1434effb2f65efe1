// Stand-in for the Facebook SDK's error type, which the feed dialog stand-in's listener is given.
package com.facebook;

public class FacebookException extends RuntimeException {
}
