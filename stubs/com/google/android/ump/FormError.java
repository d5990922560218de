// Stand-in for the consent SDK (User Messaging Platform), which no registry here serves: every update succeeds at once.
package com.google.android.ump;

public class FormError {
}
