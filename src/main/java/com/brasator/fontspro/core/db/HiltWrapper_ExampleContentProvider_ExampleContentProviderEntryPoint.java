/*
 * Declares, for ExampleContentProvider, an entry point installed in the application component, so
 * Hilt provides its bindings where field injection is unavailable.
 */
package com.brasator.fontspro.core.db;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ExampleContentProvider.class
)
@InstallIn({ApplicationComponent.class})
@EntryPoint
public interface HiltWrapper_ExampleContentProvider_ExampleContentProviderEntryPoint
    extends ExampleContentProvider.ExampleContentProviderEntryPoint {
}
