package com.brasator.fontspro;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is annotated with @BindingBuildInfo and it triggers the annotation processor to run.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
