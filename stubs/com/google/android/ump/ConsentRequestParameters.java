// Stand-in for the consent SDK (User Messaging Platform), which no registry here serves. It takes
// every user as one whose consent is required; its form shows nothing and records consent as given.
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * Kept but never read, with no getter like the real isTagForUnderAgeOfConsent.
     */
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }
}
