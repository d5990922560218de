// Stand-in for the consent SDK (User Messaging Platform), which no registry here serves. It takes
// every user as one whose consent is required; its form shows nothing and records consent as given.
package com.google.android.ump;

/**
 * Lacks the real getErrorCode and getMessage.
 */
public class FormError {
}
