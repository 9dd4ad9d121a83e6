// Stand-in for the Google Play services program: a circular region to watch.
package com.google.android.gms.location;

public final class Geofence {

    public static final int GEOFENCE_TRANSITION_EXIT = 2;

    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final int transitionTypes;

    private Geofence(Builder builder) {
        requestId = builder.requestId;
        latitude = builder.latitude;
        longitude = builder.longitude;
        radius = builder.radius;
        transitionTypes = builder.transitionTypes;
    }

    public static final class Builder {

        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private int transitionTypes;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        /** Geofences here never expire; the duration is accepted and ignored. */
        public Builder setExpirationDuration(long durationMillis) {
            return this;
        }

        /**
         * Builds even with no request id, region, transition types or expiration; the library's
         * build throws IllegalArgumentException for each of these.
         */
        public Geofence build() {
            return new Geofence(this);
        }
    }
}
