/*
 * Registers the app module's mapper once, in the constructor, so layout lookups reach it through
 * the merge.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: the app module's mapper
 * (com.brasator.fontspro.DataBinderMapperImpl) with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brasator.fontspro.DataBinderMapperImpl());
  }
}
