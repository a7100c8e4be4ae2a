// Stand-in for Firebase's FirebaseOptions: the project id, API key and application id an app is
// initialized with.
package com.google.firebase;

public final class FirebaseOptions {
    private final String projectId;
    private final String apiKey;
    private final String applicationId;

    private FirebaseOptions(Builder builder) {
        this.projectId = builder.projectId;
        this.apiKey = builder.apiKey;
        this.applicationId = builder.applicationId;
    }

    public static final class Builder {
        private String projectId;
        private String apiKey;
        private String applicationId;

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        /**
         * No check is made here, where the SDK's build throws when the application id is empty or
         * unset.
         */
        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
