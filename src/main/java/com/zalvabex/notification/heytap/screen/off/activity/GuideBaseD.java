/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

public abstract class GuideBaseD {
}
