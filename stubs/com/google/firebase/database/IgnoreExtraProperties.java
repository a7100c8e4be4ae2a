// Stand-in for Firebase Realtime Database's IgnoreExtraProperties: marks a data class whose unknown
// database keys are ignored when it is filled from a snapshot.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
